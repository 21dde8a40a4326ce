// Stand-in for the ad SDK's express ad: render() makes a solid-colour view of the requested size
// in dp; destroy() takes it out of its parent.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd
{
    public interface ExpressAdInteractionListener
    {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot adSlot)
    {
        this.context = context;
        this.adSlot = adSlot;
    }

    /**
     * Empty here; the SDK uses this value as the carousel interval for express banners.
     */
    public void setSlideIntervalTime(int intervalMs)
    {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener)
    {
        this.listener = listener;
    }

    public void render()
    {
        float density = context.getResources().getDisplayMetrics().density;
        view = new View(context);
        view.setBackgroundColor(Color.rgb(3, 169, 244));
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (adSlot.expressWidth * density),
                (int) (adSlot.expressHeight * density)));
        // Success is reported before render returns, whereas the SDK renders and reports later.
        listener.onRenderSuccess(view, adSlot.expressWidth, adSlot.expressHeight);
    }

    public void destroy()
    {
        if (view != null && view.getParent() != null)
        {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
