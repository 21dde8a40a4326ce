// Stand-in for the ad SDK's loader: no network; a request with an empty code id answers onError,
// any other answers at once with an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class TTAdNative
{
    private static final int ERROR_CODE_EMPTY_ID = 40006;
    private static final String EMPTY_ID_MESSAGE = "code id is empty";

    public interface NativeExpressAdListener
    {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface BannerAdListener
    {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface RewardVideoAdListener
    {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener
    {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    private final Context context;

    TTAdNative(Context context)
    {
        this.context = context;
    }

    private static boolean isEmpty(AdSlot adSlot)
    {
        return adSlot.codeId == null || adSlot.codeId.isEmpty();
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener)
    {
        if (isEmpty(adSlot))
        {
            listener.onError(ERROR_CODE_EMPTY_ID, EMPTY_ID_MESSAGE);
            return;
        }
        // Here the listener runs before this call returns, whereas the SDK loads over the network
        // and answers later.
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot)));
    }

    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener)
    {
        if (isEmpty(adSlot))
        {
            listener.onError(ERROR_CODE_EMPTY_ID, EMPTY_ID_MESSAGE);
            return;
        }
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 152, 0));
        listener.onBannerAdLoad(new TTBannerAd(view));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener)
    {
        if (isEmpty(adSlot))
        {
            listener.onError(ERROR_CODE_EMPTY_ID, EMPTY_ID_MESSAGE);
            return;
        }
        // onRewardVideoCached is never called in this stub; the SDK calls it once the video has
        // downloaded.
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener)
    {
        if (isEmpty(adSlot))
        {
            listener.onError(ERROR_CODE_EMPTY_ID, EMPTY_ID_MESSAGE);
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
    }
}
