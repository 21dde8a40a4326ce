// Stand-in for the ad SDK's banner ad: it holds a plain view.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTBannerAd
{
    private final View view;

    TTBannerAd(View view)
    {
        this.view = view;
    }

    public View getBannerView()
    {
        return view;
    }
}
