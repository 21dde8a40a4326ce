// Stand-in for the anti-addiction SDK's settings: only the game id is kept.
package com.m3839.union.fcm;

/**
 * UnionFcmSDK.initSDK reads gameId directly and answers 1001 when it is null or empty.
 */
public class UnionFcmParam
{
    final String gameId;

    private UnionFcmParam(String gameId)
    {
        this.gameId = gameId;
    }

    public static class Builder
    {
        private String gameId;

        public Builder setContact(String contact)
        {
            return this;
        }

        public Builder setGameId(String gameId)
        {
            this.gameId = gameId;
            return this;
        }

        public Builder setOrientation(int orientation)
        {
            return this;
        }

        public UnionFcmParam build()
        {
            return new UnionFcmParam(gameId);
        }
    }
}
