/*
 * Robolectric tests of the channel calls the game makes after the player consents. They cover the
 * policy link, reward video, more games, joining a QQ group, notch height, a banner that fails to
 * load and banner release on destroy. Most tests consent through launchAndEnter, then call the
 * channel via the activity's m_sdk field. They check the intents, logs or views it leaves behind.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Insets;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import com.drasanix.games.bclg.R;
import com.drasanix.sdk.impl.AdKeyDefine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelCallsTest
{
    /**
     * Consenting on the new dialog is what initialises the channel and loads the banner.
     */
    private static ActivityController<AppActivity> launchAndEnter()
    {
        ActivityController<AppActivity> controller = AppActivityTest.launch();
        AppActivityTest.click(R.id.btn_enter);
        return controller;
    }
    
    /**
     * getNextStartedActivity removes the intent it returns, so successive calls check successive
     * activity starts in order.
     */
    private static void assertStartedView(AppActivity activity, String url)
    {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
    
    @Test
    public void privacyLinkInTipsOpensPolicyPage()
    {
        AppActivity activity = AppActivityTest.launch().get();
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        // Invokes the first clickable span directly, as a tap on the policy link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tips);
        assertStartedView(activity, "https://www.studio.example/privacy.html");
    }
    
    @Test
    public void rewardVideoReportsOne()
    {
        AppActivity activity = launchAndEnter().get();
        activity.m_sdk.doShowVideo(0);
        // The result must already be logged when doShowVideo returns; 1 is the rewarded value.
        assertTrue(ShadowLog.getLogsForTag("AppActivity").stream().anyMatch(log -> log.msg.equals("video result: 1")));
    }
    
    @Test
    public void moreGamesOpensStudioPage()
    {
        AppActivity activity = launchAndEnter().get();
        activity.m_sdk.doMoreGames();
        assertStartedView(activity, "https://www.studio.example");
    }
    
    @Test
    public void joinQQGroupStartsKeyAndIgnoresMissingHandler()
    {
        AppActivity activity = launchAndEnter().get();
        String key = "mqqopensdkapi://bizAgent/qm/qr?url=group";
        activity.m_sdk.doJoinQQGroup(key);
        assertEquals(key, shadowOf(activity).getNextStartedActivity().getDataString());
        
        // After this, starting an activity that no installed component resolves throws
        // ActivityNotFoundException. The second join must absorb that, so nothing is recorded and
        // the next started activity is null.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.m_sdk.doJoinQQGroup(key);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
    
    @Test
    public void notchHeightIsTopInsetOfWindowCutout()
    {
        AppActivity activity = launchAndEnter().get();
        View decor = activity.getWindow().getDecorView();
        // A cutout whose safe top inset is 84 pixels. Dispatching it reaches the listener that
        // AdjustAndroidNotchScreen put on the decor view.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 84, 0, 0), null, null, null, null);
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        assertEquals(84, activity.m_sdk.doGetNotchScreenHeight());
        
        // Insets without a cutout set the stored height back to 0.
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(0, activity.m_sdk.doGetNotchScreenHeight());
    }
    
    @Test
    public void bannerLoadErrorLeavesContainerEmpty()
    {
        String bannerId = AdKeyDefine.CSJ_AD_BANNER_ID;
        // An empty banner code id makes the stub loader answer onError, so no banner view is
        // added. The field is static and shared by all tests, hence the restore in finally.
        AdKeyDefine.CSJ_AD_BANNER_ID = "";
        try
        {
            AppActivity activity = launchAndEnter().get();
            assertEquals(0, AppActivityTest.bannerContainer(activity).getChildCount());
            assertFalse(activity.m_sdk.isLoadedBanner());
        }
        finally
        {
            AdKeyDefine.CSJ_AD_BANNER_ID = bannerId;
        }
    }
    
    @Test
    public void destroyReleasesBanner()
    {
        ActivityController<AppActivity> controller = launchAndEnter();
        AppActivity activity = controller.get();
        assertEquals(1, AppActivityTest.bannerContainer(activity).getChildCount());
        // destroy runs onDestroy, and the channel's teardown there must take the banner view out
        // of its container.
        controller.destroy();
        assertEquals(0, AppActivityTest.bannerContainer(activity).getChildCount());
    }
}
