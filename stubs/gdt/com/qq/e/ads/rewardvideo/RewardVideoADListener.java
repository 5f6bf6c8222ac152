// Stand-in for the Tencent GDT ad SDK's RewardVideoADListener: the events of a rewarded video.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADExpose();

    void onADShow();

    void onReward(Map<String, Object> rewardInfo);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onADLoad();

    void onVideoCached();

    void onError(AdError adError);
}
