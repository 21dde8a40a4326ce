// Stand-in for the anti-addiction SDK's signed-in user.
package com.m3839.union.fcm;

/**
 * Its fields are readable only through toString.
 */
public class UnionFcmUser
{
    private final String userId;
    private final String nick;

    UnionFcmUser(String userId, String nick)
    {
        this.userId = userId;
        this.nick = nick;
    }

    @Override
    public String toString()
    {
        return "UnionFcmUser{userId=" + userId + ", nick=" + nick + "}";
    }
}
