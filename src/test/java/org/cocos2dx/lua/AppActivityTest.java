/*
 * Robolectric tests run the privacy flow through the real AppActivity and channel. They check the
 * first launch's dialog, what "enter" and "exit" store, and when a later launch asks again. Each
 * test starts with fresh preferences, but launches within one test share them, which lets the
 * second launch see the consent the first one stored. ChannelCallsTest reuses the static helpers.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.games.bclg.R;
import com.drasanix.sdk.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
    /**
     * setup() drives the activity through create, start and resume, so the privacy check in
     * onCreate has already run when it returns.
     */
    static ActivityController<AppActivity> launch()
    {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }
    
    static void click(int buttonId)
    {
        // Acts on the most recently shown dialog, so call it while the privacy dialog is still
        // that dialog.
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }
    
    static ViewGroup bannerContainer(AppActivity activity)
    {
        return activity.findViewById(R.id.banner_container);
    }
    
    /**
     * Reads the same rdsdk_data file that SPUtil writes. The default's type picks the getter, so
     * pass a boolean or a long such as 0L.
     */
    static Object stored(String key, Object defaultValue)
    {
        return SPUtil.get(RuntimeEnvironment.getApplication(), key, defaultValue);
    }
    
    @Test
    public void firstLaunchAsksThenEnterStoresConsentLoadsBannerAndLogsIn()
    {
        AppActivity activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The dialog window is 80 percent of the display width, truncated: a 1080-pixel display
        // gives 864.
        assertEquals((int) (displayWidth * 0.8), dialog.getWindow().getAttributes().width);
        
        String key = activity.getString(R.string.privacy_tips_key2);
        Spanned tips = (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText();
        // Takes the first colour span in the tips text and checks that it is blue and covers
        // exactly the privacy_tips_key2 text.
        ForegroundColorSpan blue = tips.getSpans(0, tips.length(), ForegroundColorSpan.class)[0];
        assertEquals(activity.getColor(R.color.colorBlue), blue.getForegroundColor());
        assertEquals(key, tips.subSequence(tips.getSpanStart(blue), tips.getSpanEnd(blue)).toString());
        
        click(R.id.btn_enter);
        assertFalse(dialog.isShowing());
        assertEquals(true, stored("sp_privacy", false));
        // Matches the installed version code. The next test shows that changing that code brings
        // the dialog back.
        assertEquals(1L, stored("sp_version_code", 0L));
        assertEquals(1, bannerContainer(activity).getChildCount());
        // A successful login shows up as the UnionFcmUser string the channel logs under its tag.
        assertTrue(ShadowLog.getLogsForTag("RdSdkImpl_HYKB").stream()
                .anyMatch(log -> log.msg.startsWith("UnionFcmUser{")));
        assertFalse(activity.isFinishing());
    }
    
    @Test
    public void laterLaunchSkipsDialogUntilVersionCodeChanges()
    {
        launch();
        click(R.id.btn_enter);
        
        AppActivity second = launch().get();
        // Counts every dialog shown during this test, so 1 means the second launch showed none and
        // still loaded its banner.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, bannerContainer(second).getChildCount());
        
        String packageName = second.getPackageName();
        // Raises the installed version code to 2, so it no longer matches the stored 1.
        shadowOf(second.getPackageManager()).getInternalMutablePackageInfo(packageName).setLongVersionCode(2);
        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
    
    @Test
    public void exitStoresRefusalAndFinishes()
    {
        AppActivity activity = launch().get();
        click(R.id.btn_exit);
        assertTrue(activity.isFinishing());
        assertEquals(false, stored("sp_privacy", true));
        // Refusing leaves the banner container empty: no banner is loaded without consent.
        assertEquals(0, bannerContainer(activity).getChildCount());
    }
}
