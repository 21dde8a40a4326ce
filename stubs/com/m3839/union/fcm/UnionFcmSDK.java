// Stand-in for the anti-addiction sign-in service: no server and no real-name check; an empty
// game id answers an error code, any other signs a new guest user in and answers 100.
package com.m3839.union.fcm;

import android.app.Activity;

import java.util.UUID;

public class UnionFcmSDK
{
    private static UnionFcmUser sUser;

    public static void initSDK(Activity activity, UnionFcmParam param, UnionFcmListener listener)
    {
        if (param.gameId == null || param.gameId.isEmpty())
        {
            sUser = null;
            listener.onFcm(1001, "game id is empty");
            return;
        }
        sUser = new UnionFcmUser(UUID.randomUUID().toString(), "游客");
        listener.onFcm(100, "login success");
    }

    public static UnionFcmUser getUser()
    {
        return sUser;
    }
}
