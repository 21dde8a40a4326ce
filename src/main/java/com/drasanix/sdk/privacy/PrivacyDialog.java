package com.drasanix.sdk.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.drasanix.games.bclg.R;

/**
 * The privacy consent dialog: tv_privacy_tips, btn_exit and btn_enter. The player must choose, so
 * back does not cancel it.
 */
public class PrivacyDialog extends Dialog
{
    public PrivacyDialog(Activity activity)
    {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.privacy_dialog);
        setCancelable(false);
    }
}
