// Stand-in for the ad SDK's full-screen video ad: it keeps its listener; nothing here plays it.
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd
{
    public interface FullScreenVideoAdInteractionListener
    {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener)
    {
        this.listener = listener;
    }
}
