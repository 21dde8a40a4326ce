// Stand-in for the ad SDK's entry point: init succeeds when an app id is given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk
{
    public interface InitCallback
    {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager sManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config, InitCallback callback)
    {
        if (config.getAppId() == null || config.getAppId().isEmpty())
        {
            callback.fail(4000, "app id is empty");
        }
        else
        {
            callback.success();
        }
    }

    public static TTAdManager getAdManager()
    {
        return sManager;
    }
}
