/*
 * Holds the app and ad-slot identifiers that RdSdkImpl_HYKB reads to start UnionFcmSDK and TTAdSdk
 * and to build each ad request.
 */
package com.drasanix.sdk.impl;

public class AdKeyDefine
{
   
    /**
     * Passed as the game id to UnionFcmSDK in RdSdkImpl_HYKB.doLoginSdk.
     */
    public static String HYKB_APP_ID = "YOUR_HYKB_GAME_ID";
    
    public static String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    
    public static String CSJ_APP_NAME = "脑洞挑战";
    
    /**穿山甲广告id*/
    public static String CSJ_AD_VIDEO_ID = "YOUR_CSJ_VIDEO_ID";
    
    public static String CSJ_AD_BANNER_ID = "YOUR_CSJ_BANNER_ID";
    
    public static String CSJ_AD_INTERSTITIAL_ID = "YOUR_CSJ_INTERSTITIAL_ID";
    
    public static String CSJ_AD_SPLASH_ID = "YOUR_CSJ_SPLASH_ID";
    
    public static String CSJ_AD_MEDIUM_ID = "";
}
