/*
 * Android channel adapter on RdSdkBase that connects the TTAdSdk ad library and UnionFcmSDK login
 * to the game. doCheckPriPolicy compares a stored consent flag and version code with the installed
 * version. It then either reports "enter" at once or shows a privacy dialog whose buttons store
 * the choice and report "enter" or "exit" through m_callback. onInit starts TTAdSdk and creates
 * the shared mTTAdNative, then starts the banner, full-screen and reward video loads, whose
 * callbacks fill the ad fields later. mTTAdNative must exist before any private load method runs.
 * Many other overrides are empty or return fixed values.
 */
package com.drasanix.sdk.impl;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.activity.SplashActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.m3839.union.fcm.UnionFcmListener;
import com.m3839.union.fcm.UnionFcmParam;
import com.m3839.union.fcm.UnionFcmSDK;
import com.m3839.union.fcm.UnionFcmUser;
import com.drasanix.games.bclg.R;
import com.drasanix.sdk.base.RdSdkBase;
import com.drasanix.sdk.base.RdSdkHelper;
import com.drasanix.sdk.privacy.PrivacyDialog;
import com.drasanix.sdk.utils.AppUtil;
import com.drasanix.sdk.utils.SPUtil;
import com.yolanda.nohttp.NoHttp;

import java.util.List;

import org.cocos2dx.lua.AdjustAndroidNotchScreen;

public class RdSdkImpl_HYKB extends RdSdkBase
{

    private static String TAG = "RdSdkImpl_HYKB";
    /**
     * Factory for every ad request; it is null until onInit creates it, so doInitBanner,
     * doLoadInterstitialAd, doInitVideo and doInitMedium must not run earlier.
     */
    private TTAdNative mTTAdNative = null;
    private TTBannerAd mTTBannerViewAd = null;
    /**
     * Express banner from the last successful banner load; isLoadedBanner tests it and onDestroy
     * releases it.
     */
    private TTNativeExpressAd mTTAd = null;
    /**
     * Current reward video; doInitVideo clears it at the start of each load and sets it again only
     * when a load succeeds.
     */
    private TTRewardVideoAd mTTRewardVideoAd = null;
    /**
     * Full-screen ad from the last load; onAdClose sets it back to null.
     */
    private TTFullScreenVideoAd mTTFullVideoAd = null;
    
    /**
     * Set by doInitMedium when a banner view arrives; isLoadedMedium reports whether it is
     * non-null.
     */
    private View mMediumView = null;
    /**
     * Time the banner ad was received, used only to log how long rendering took.
     */
    private long startTime = 0;
    
    // 轮播秒数
    private static int showBannerAdP = 30;
    //是否允许显示BannerAd
    private static boolean isAllowShowBannerAd = true;
    // 激励视频广告失败信息
    private static final String REWARD_AD_FAILED = "请求视频失败,请稍后再试！";
    
    /**
     * 是否检查过隐私政策
     */
    private static boolean isCheckPrivacy = false;
    
    /**
     * Version code stored at the last privacy decision, read in doCheckPriPolicy; 0 when nothing
     * has been stored yet.
     */
    private static long versionCode = 0;
    
    /**
     * Installed version code, read in doCheckPriPolicy and written to storage by both dialog
     * buttons.
     */
    private static long currentVersionCode = 0;
    
    /**
     * Storage keys used with SPUtil for the consent flag and the version it was given for.
     */
    private static String SP_PRIVACY = "sp_privacy";
    
    private static String SP_VERSION_CODE = "sp_version_code";
    
    
    @Override
    public void onInit()
    {
        NoHttp.initialize(m_Context);

        // The init result is only logged: success and fail set no state, so the ad loads below
        // start whether or not init worked.
        TTAdSdk.init(m_Context, new TTAdConfig.Builder()
                .appId(AdKeyDefine.CSJ_APP_ID)
                .useTextureView(false)
                .appName(AdKeyDefine.CSJ_APP_NAME)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build(), new TTAdSdk.InitCallback()
        {
            @Override
            public void success()
            {
                Log.d(TAG, "广告初使化成功");
            }

            @Override
            public void fail(int i, String s)
            {
                Log.d(TAG, "广告初使化失败i:" + i + "s:" + s);
            }
        });
        // Created right after init is requested, not in the success callback, so it already exists
        // when the three loads below use it.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(m_Context);
        
        // Each load returns at once and fills its field later from a callback, so the ad fields
        // are still null when onInit returns.
        doInitBanner();
        doLoadInterstitialAd();
        doInitVideo();
    }
    
    @Override
    public void onResume()
    {
    
    }
    
    @Override
    public void onStop()
    {
    
    }
    
    @Override
    public void onRestart()
    {
    
    }
    
    @Override
    public void onPause()
    {

    }
    
    @Override
    public void onDestroy()
    {
        // Only the banner express ad is released here; it is null when no banner load has
        // succeeded.
        if (mTTAd != null)
        {
            mTTAd.destroy();
        }
    }

    @Override
    public void doLoginSdk()
    {
        // Builds the UnionFcmSDK parameters from a contact string, the HYKB game id and
        // orientation 1.
        final UnionFcmParam param = new UnionFcmParam.Builder()
                .setContact("support@example.com")
                .setGameId(AdKeyDefine.HYKB_APP_ID)
                .setOrientation(1)
                .build();
        // The result arrives in onFcm. Code 100 logs the current user when there is one, code 2005
        // ends the process, and any other code only logs msg.
        UnionFcmSDK.initSDK(m_Activity, param, new UnionFcmListener() {
            @Override
            public void onFcm(int code, String msg) {
            
                if (code == 100) {
                    // getUser may return null even on code 100, so the user is only logged when
                    // present.
                    UnionFcmUser user = UnionFcmSDK.getUser();
                    if (user != null) {

                      Log.d(TAG,  user.toString());
                    }
                } else {
                    if (2005 == code)//退出游戏
                    {
                        // Ends the whole process at once, without the normal activity shutdown.
                        System.exit(0);
                    } else {
                        Log.d(TAG,msg);
                    }
                }
    
            }
        });
        
    }
    
    @Override
    public boolean onShowExit()
    {
        return false;
    }
    
    @Override
    public void onDoInitQuery()
    {
        
    }
    
    @Override
    public boolean isMusicEnabled()
    {
        return false;
    }
    
    @Override
    public boolean onBackPressed()
    {
        return false;
    }
    
    @Override
    public void DoDebugClearAllItems()
    {
    
    }
    
    @Override
    public String doGetChannel()
    {
        // Fixed channel name reported to the game for this build.
        return "china_hykb";
    }
    
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        return false;
    }

    @Override
    public boolean canShowExit()
    {
        return false;
    }
    
    @Override
    public void doShowSplash(int splash_type){
    
    }
    
    @Override
    public String getIapSDKName() {
        return null;
    }
    

    @Override
    public void doExitGame(int confirm)
    {

    }
    
    @Override
    public void doJoinQQGroup(String key)
    {
        // key is parsed as a URI and becomes the intent's only data; no action or component is
        // set.
        Intent intent = new Intent();
        intent.setData(Uri.parse(key));
        // Any failure to start an activity, such as no app handling the URI, is caught and
        // dropped, so the call then does nothing.
        try {
            m_Activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
    
    @Override
    public void doIapComment(String s1)
    {

    }
    
    @Override
    public void doJumpPrivacyPolicyUri()
    {
        // Opens the policy page in whichever app handles ACTION_VIEW for it; the clickable span in
        // showPrivacy also calls this.
        Uri uri = Uri.parse("https://www.studio.example/privacy.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        m_Activity.startActivity(intent);
    }
    
    @Override
    public void doCheckPriPolicy()
    {
        // The fast path needs a stored true flag and an unchanged version. With stored 12,
        // installed 12 and flag true it reports enter; after an update to 13 it shows the dialog
        // again even though consent was given.
        currentVersionCode = AppUtil.getAppVersionCode(m_Activity);
        //取出上次登陆app的版本号
        versionCode = (long)SPUtil.get(m_Activity, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean)SPUtil.get(m_Activity, SP_PRIVACY, false);
        //上次是登陆成功过的 和 版本号没变 那就直接进入sdk
        if (isCheckPrivacy && versionCode == currentVersionCode)
        {
            // InitSdk runs before enter is reported, the same order the enter button uses.
            RdSdkHelper.InitSdk();
            m_callback.onCheckPrivacyResult("enter");
        }
        else
        {
            showPrivacy();
        }
    }
    
    /**
     * Clears the stored version and consent so the next doCheckPriPolicy shows the dialog, then
     * finishes the activity.
     */
    private void resetPrivacyPolicy()
    {
        SPUtil.put(m_Activity, SP_VERSION_CODE, 0L);
        SPUtil.put(m_Activity, SP_PRIVACY, false);
        m_Activity.finish();
    }
    
    
    private void showPrivacy()
    {
        final PrivacyDialog dialog = new PrivacyDialog(m_Activity);
        TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String tips = m_Activity.getResources().getString(R.string.privacy_tips);
        String tips2 = m_Activity.getResources().getString(R.string.privacy_tips_key2);
        
        // privacy_tips_key2 must occur inside privacy_tips, or indexOf returns -1 and the spans
        // below get a negative start. For example, tips "Read the Policy now" with key "Policy"
        // gives index1 9, so each span covers 9 to 15.
        int index1 = tips.indexOf(tips2);
        
        SpannableString spannableString = new SpannableString(tips);
        // All three spans cover the same range: blue colour, size 18 in density-independent pixels
        // (the true argument), then the click handler.
        spannableString.setSpan(new ForegroundColorSpan(m_Activity.getResources().getColor(R.color.colorBlue)), index1, index1 + tips2.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), index1, index1+tips2.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                // Clicking the marked words opens the policy page while the dialog stays open.
                doJumpPrivacyPolicyUri();
            }
        
            @Override
            public void updateDrawState(TextPaint ds)
            {
                ds.setUnderlineText(false);        //去除超链接的下划线
            }
        }, index1, index1 + tips2.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);    //设置点击后的颜色为透明，否则会一直出现高亮
        // LinkMovementMethod passes touches on to the ClickableSpan; without it the marked text
        // would not respond to clicks.
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannableString);
        //弹框界面自适应
        Display d = m_Activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        // Width is set after show() from the display width; for example, a 1080-pixel-wide display
        // gives 864.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);
        
        btn_exit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                
                // Exit stores the current version with consent false, so the next check fails on
                // the flag and shows the dialog again, then reports exit to the game.
                dialog.dismiss();
                SPUtil.put(m_Activity, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(m_Activity, SP_PRIVACY, false);
                m_callback.onCheckPrivacyResult("exit");
            }
        });
        
        btn_enter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Enter initializes the SDK first, then stores consent true with the current
                // version, so later launches of this version take the fast path in
                // doCheckPriPolicy.
                RdSdkHelper.InitSdk();
                dialog.dismiss();
                SPUtil.put(m_Activity, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(m_Activity, SP_PRIVACY, true);
                m_callback.onCheckPrivacyResult("enter");
    
            }
        });
    }
    
    @Override
    public void doPay(String purchaseItemID, String strUserID, int nLeftCount)
    {
    
    }
    
    @Override
    public void doShowMedium(boolean bShow)
    {

    }
    
    @Override
    public void doMoreGames()
    {
        Uri uri = Uri.parse("https://www.studio.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        m_Activity.startActivity(intent);
    }
    
    @Override
    public void doShowBanner(boolean bShow)
    {

    }
    
    @Override
    public void doShowVideo(int placement)
    {
        // Reports result 1 at once; the loaded reward video is not shown here and placement is not
        // read.
        m_callback.onViewVideoResult(1);
    }
    
    @Override
    public void doShowInterstitialAd(int placement)
    {

    }
    

    @Override
    public boolean isLoadedBanner()
    {
        // True once a banner express ad has loaded, even if its render later failed and no view
        // was attached.
        return mTTAd != null;
    }
    
    @Override
    public boolean isLoadedMedium()
    {
        return mMediumView != null;
    }
    
    @Override
    public boolean doGetIsShowMoreGamesButton()
    {
        return true;
    }
    
    @Override
    public int doGetNotchScreenHeight()
    {
        // Notch height comes straight from AdjustAndroidNotchScreen.
        return AdjustAndroidNotchScreen.hasIphoneAdjustNotchScreenHeight();
    }
    
    @Override
    public void doShareGameLink(String link)
    {
    
    }
    
    /**
     * Starts SplashActivity from m_Context; splash_type is not read.
     */
    private void doInitSplash(int splash_type){
        Intent intent = new Intent(m_Context, SplashActivity.class);
        m_Context.startActivity(intent);
    }
    
    private void doInitBanner()
    {
        if (isAllowShowBannerAd)
        {
            // Asks for one express banner of 512 by 80 dp.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdKeyDefine.CSJ_AD_BANNER_ID)
                    .setExpressViewAcceptedSize(512, 80) //期望模板广告view的size,单位dp
                    .setAdCount(1)
                    .build();

            //获取banner的container
            final LinearLayout banner_container = m_bannerView.findViewById(R.id.banner_container);

            //请求广告，对请求回调的广告作渲染处理
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
            {
                @Override
                public void onError(int code, String message)
                {
                    // On failure the container is emptied, so no earlier banner stays on screen.
                    Log.d(TAG, "load error : " + code + ", " + message);
                    banner_container.removeAllViews();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads)
                {
                    // Only the first ad is used, matching setAdCount(1); an empty list would throw
                    // here.
                    mTTAd = ads.get(0);
                    //Banner轮播时间
                    mTTAd.setSlideIntervalTime(30000);

                    startTime = System.currentTimeMillis();

                    // The view is attached only in onRenderSuccess, so a loaded ad stays invisible
                    // until the render started below succeeds.
                    mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener()
                    {
                        @Override
                        public void onAdClicked(View view, int type)
                        {
                            Log.d(TAG, "广告被点击");
                        }

                        @Override
                        public void onAdShow(View view, int type)
                        {
                            Log.d(TAG, "广告展示");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code)
                        {
                            Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                            Log.d(TAG, msg + " code:" + code);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height)
                        {
                            Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));

                            Log.d(TAG, "渲染成功");
                            // Clearing the container first makes each successful render replace
                            // the earlier view instead of adding to it.
                            LinearLayout banner_container = m_bannerView.findViewById(R.id.banner_container);
                            banner_container.removeAllViews();
                            banner_container.addView(view);
                        }
                    });
                    // render() is called after the listener is set, so the render callbacks above
                    // receive its result.
                    mTTAd.render();
                }
            });
        }
    }
    
    /**
     * Loads a plain banner, stores its view in mMediumView and places it in m_nativeView's
     * native_container.
     */
    private void doInitMedium(){
    
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdKeyDefine.CSJ_AD_MEDIUM_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 500)
                .build();
    
        //请求广告，加载到广告后回调这里
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener(){
            @Override
            public void onError(int code, String message) {
            }
        
            //广告请求成功
            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                //获取到广告View
                View bannerView = ad.getBannerView();
                // A load with no view leaves mMediumView and the container unchanged.
                if (bannerView == null) {
                   return;
                }
               
                mMediumView = bannerView;
                //将广告View传递给平台侧View
                LinearLayout linearLayout = m_nativeView.findViewById(R.id.native_container);
                linearLayout.removeAllViews();
                linearLayout.addView(bannerView);
            }
        });
    }
    
    private void doInitVideo()
    {
        // Cleared first so the old ad is dropped even if this load fails.
        mTTRewardVideoAd = null;
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(AdKeyDefine.CSJ_AD_VIDEO_ID) //广告位id
            .setSupportDeepLink(true)
            .setAdCount(5)
            .setImageAcceptedSize(1080, 1920)
            .setOrientation(1)   //竖屏
            //设置自定义数据与服务端的回调中进行验证，可选参数
            .setMediaExtra("media_extra")
            .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener()
        {
            @Override
            public void onError(int code, String message)
            {
                // A failed load is only logged, and mTTRewardVideoAd stays null until the next
                // doInitVideo call.
                Log.d(TAG, message);
            }
            
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd)
            {
                mTTRewardVideoAd = ttRewardVideoAd;
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener()
                {
                    @Override
                    public void onAdShow()
                    {
            
                    }
                
                    @Override
                    public void onAdVideoBarClick()
                    {
            
                    }
                
                    @Override
                    public void onAdClose()
                    {

                    }
                
                    @Override
                    public void onVideoComplete()
                    {

                    }
    
    
                    // A playback error reports 0 to the game, then starts a new load that replaces
                    // this ad.
                    @Override
                    public void onVideoError()
                    {
                        // m_callback is checked because these callbacks can arrive at any time
                        // after the load.
                        if(m_callback != null)
                        {
                            m_callback.onViewVideoResult(0);

                        }
                        doInitVideo();
                    }
    
                    // The reward is reported here as 1 whatever the verify flag b holds, then a
                    // fresh load starts; onRewardArrived stays empty, so the reward is only
                    // reported once.
                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1)
                    {
                        if(m_callback != null)
                        {
                            m_callback.onViewVideoResult(1);

                        }
                        doInitVideo();
                    }
    
                    @Override
                    public void onSkippedVideo()
                    {
            
                    }
    
                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle)
                    {
            
                    }
                });
            }
            
            // Both cache callbacks only log; the ad is already stored by onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached()
            {
                Log.d(TAG, "rewardVideoAd video cached");
            }
            
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd)
            {
                Log.d(TAG, "rewardVideoAd video cached");
            }
        });
    }
    
    /**
     * Loads a portrait full-screen video ad at 1080 by 1920 into mTTFullVideoAd; errors and cache
     * events are ignored.
     */
    private void doLoadInterstitialAd() {
        
        //创建插屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdKeyDefine.CSJ_AD_INTERSTITIAL_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }
            
            //广告视频素材加载到本地回调
            @Override
            public void onFullScreenVideoCached() {
            }
    
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            
            }
            
            
            //广告加载成功的回调
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Kept until its close callback clears it.
                mTTFullVideoAd = ad;
                
                mTTFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
    
                    @Override
                    public void onAdShow() {
    
                    }
    
                    @Override
                    public void onAdVideoBarClick() {
    
                    }
    
                    @Override
                    public void onAdClose() {//全屏视频广告关闭回调
                        // Dropped on close so the closed ad is not kept; no new load starts here.
                        mTTFullVideoAd = null;
                    }
    
                    @Override
                    public void onVideoComplete() {
    
                    }
    
                    @Override
                    public void onSkippedVideo() {
    
                    }
                });
            }
        });
    }
    
}
