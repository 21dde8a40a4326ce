/*
 * Dialog button listener that only dismisses the dialog whose button was clicked, whatever the
 * button index i is.
 */
package com.drasanix.sdk.impl;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener
{
    final RdSdkImpl_HYKB sdk;
    
    DismissClickListener(RdSdkImpl_HYKB sdk)
    {
        this.sdk = sdk;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
    
}
