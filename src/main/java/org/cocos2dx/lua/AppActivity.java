/*
 * The start-up order matters. The notch listener is installed first, then the channel is attached
 * with this activity as its callback, and only then is the privacy check run. onCheckPrivacyResult
 * carries on from the channel's answer.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.drasanix.sdk.base.RdSdkBase;
import com.drasanix.sdk.base.RdSdkCallback;
import com.drasanix.sdk.base.RdSdkHelper;
import com.drasanix.sdk.impl.RdSdkImpl_HYKB;

/**
 * The game's start: it creates the channel and asks for privacy consent, logs in on "enter" and
 * finishes on "exit".
 */
public class AppActivity extends Activity implements RdSdkCallback
{
    private static String TAG = "AppActivity";
    
    RdSdkBase m_sdk = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AdjustAndroidNotchScreen.init(getWindow());
        m_sdk = new RdSdkImpl_HYKB();
        // Must come before doCheckPriPolicy, because that channel method needs the activity and
        // callback that attach stores.
        RdSdkHelper.init(this, m_sdk, this);
        m_sdk.doCheckPriPolicy();
    }
    
    @Override
    public void onCheckPrivacyResult(String result)
    {
        Log.d(TAG, "privacy: " + result);
        // Comparing from the literal side keeps a null result safe; any answer other than the two
        // strings is only logged.
        if ("enter".equals(result))
        {
            m_sdk.doLoginSdk();
        }
        else if ("exit".equals(result))
        {
            finish();
        }
    }
    
    @Override
    public void onViewVideoResult(int result)
    {
        Log.d(TAG, "video result: " + result);
    }
    
    @Override
    protected void onDestroy()
    {
        m_sdk.onDestroy();
        super.onDestroy();
    }
}
