package com.drasanix.sdk.base;

import android.app.Activity;

/**
 * Holds the channel that the game's activity created.
 */
public class RdSdkHelper
{
    private static RdSdkBase s_sdk = null;
    
    /**
     * Hands the channel its activity and the game's callback; call it before any channel method.
     */
    public static void init(Activity activity, RdSdkBase sdk, RdSdkCallback callback)
    {
        s_sdk = sdk;
        sdk.attach(activity, callback);
    }
    
    /**
     * Runs the channel's onInit, once the player has agreed to the privacy policy.
     */
    public static void InitSdk()
    {
        s_sdk.onInit();
    }
}
