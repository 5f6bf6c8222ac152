// Stand-in for the Pangle (CSJ) ad SDK's TTAdNative: a rewarded video load serves a plain ad (nothing on screen) that,
// once shown, plays at once to its end and grants its reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        TTRewardVideoAd ad = new TTRewardVideoAd() {
            private RewardAdInteractionListener interaction;

            @Override
            public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
                interaction = l;
            }

            @Override
            public void showRewardVideoAd(Activity activity) {
                interaction.onAdShow();
                interaction.onVideoComplete();
                interaction.onRewardVerify(true, 1, "", 0, "");
                interaction.onRewardArrived(true, 0, new Bundle());
                interaction.onAdClose();
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }
}
