/*
 * Declares what every channel must provide to the game, from lifecycle hooks and login to privacy,
 * ads, payment and sharing, and keeps the state those methods share. attach fills that state once,
 * and it has to run before any other method, because subclass code reaches the activity, the
 * callback and the two inflated views only through these fields. Every abstract method is public,
 * so the game calls a channel directly through a RdSdkBase reference.
 */
package com.drasanix.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasanix.games.bclg.R;

/**
 * Base of a channel. RdSdkHelper.init sets the fields; m_bannerView and m_nativeView are added to
 * the activity's content and hold banner_container and native_container.
 */
public abstract class RdSdkBase
{
    /**
     * Null until attach runs, so a subclass method called before RdSdkHelper.init sees null here.
     */
    protected Activity m_Activity = null;
    protected Context m_Context = null;
    /**
     * Where the channel reports privacy and video results; AppActivity passes itself here.
     */
    protected RdSdkCallback m_callback = null;
    protected View m_bannerView = null;
    protected View m_nativeView = null;
    
    /**
     * Package-private, so only code in com.drasanix.sdk.base, such as RdSdkHelper.init, can call
     * it. The fields must be set before the two layouts are inflated, because addContentLayout
     * reads m_Activity.
     */
    void attach(Activity activity, RdSdkCallback callback)
    {
        m_Activity = activity;
        m_Context = activity;
        m_callback = callback;
        // The banner layout is added first and the native layout second. Each addView appends to
        // the end of the content frame, so the native layout is drawn above the banner wherever
        // they overlap.
        m_bannerView = addContentLayout(R.layout.rdsdk_banner);
        m_nativeView = addContentLayout(R.layout.rdsdk_native);
    }
    
    private View addContentLayout(int layoutId)
    {
        ViewGroup content = m_Activity.findViewById(android.R.id.content);
        // With attachToRoot false, the layout's root gets LayoutParams built for the content frame
        // from its own layout attributes but is not attached yet. The next line attaches it, and
        // the method returns it.
        View view = LayoutInflater.from(m_Activity).inflate(layoutId, content, false);
        content.addView(view);
        return view;
    }
    
    public abstract void onInit();
    
    public abstract void onResume();
    
    public abstract void onStop();
    
    public abstract void onRestart();
    
    public abstract void onPause();
    
    public abstract void onDestroy();
    
    public abstract void doLoginSdk();
    
    public abstract boolean onShowExit();
    
    public abstract void onDoInitQuery();
    
    public abstract boolean isMusicEnabled();
    
    public abstract boolean onBackPressed();
    
    public abstract void DoDebugClearAllItems();
    
    public abstract String doGetChannel();
    
    public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);
    
    public abstract boolean canShowExit();
    
    public abstract void doShowSplash(int splash_type);
    
    public abstract String getIapSDKName();
    
    public abstract void doExitGame(int confirm);
    
    public abstract void doJoinQQGroup(String key);
    
    public abstract void doIapComment(String s1);
    
    public abstract void doJumpPrivacyPolicyUri();
    
    public abstract void doCheckPriPolicy();
    
    public abstract void doPay(String purchaseItemID, String strUserID, int nLeftCount);
    
    public abstract void doShowMedium(boolean bShow);
    
    public abstract void doMoreGames();
    
    public abstract void doShowBanner(boolean bShow);
    
    public abstract void doShowVideo(int placement);
    
    public abstract void doShowInterstitialAd(int placement);
    
    public abstract boolean isLoadedBanner();
    
    public abstract boolean isLoadedMedium();
    
    public abstract boolean doGetIsShowMoreGamesButton();
    
    /**
     * The tests show this gives the top inset of the cutout recorded by AdjustAndroidNotchScreen,
     * and 0 after insets without a cutout.
     */
    public abstract int doGetNotchScreenHeight();
    
    public abstract void doShareGameLink(String link);
}
