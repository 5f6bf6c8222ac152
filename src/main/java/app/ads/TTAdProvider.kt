/*
 * Adapts TTAdSdk's rewarded video to AdProvider. initSdk starts the SDK asynchronously with
 * location, external write and audio recording access turned off, and it ignores the init result.
 * loadAd reports onRequest, builds an AdSlot with the unit id from callback.getAdIds(), and
 * requests a rewarded video. Once that video is cached, it attaches the interaction listener,
 * reports onLoaded and shows the ad at once. Errors while loading and errors during playback both
 * go to callback.onError.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.Logger
import app.ui.view.AdConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class TTAdProvider : AdProvider {
    val tag = TTAdProvider::class.java.simpleName
    override fun initSdk(application: Application) {
        TTAdSdk.init(
            application,
            TTAdConfig.Builder()
                .appId(AdConfig.CSJ_APP_ID)
                .allowShowNotify(true)
                .debug(false)
                .asyncInit(true)
                .customController(object : TTCustomController() {
                    // Each of these overrides returns false, denying the SDK that access.
                    override fun isCanUseLocation(): Boolean {
                        return false
                    }

                    override fun isCanUseWriteExternal(): Boolean {
                        return false
                    }

                    override fun isCanUsePermissionRecordAudio(): Boolean {
                        return false
                    }
                })
                .build(),
            object : TTAdSdk.InitCallback {
                override fun success() {

                }

                override fun fail(code: Int, msg: String?) {

                }

            }
        )
    }

    override fun loadAd(activity: Activity, callback: AdCallback) {
        Logger.info("准备加载穿山甲广告," + callback.getAdIds()[TTAdProvider::class.java])
        callback.onRequest()
        val adSlot = AdSlot.Builder()
            .setCodeId(callback.getAdIds()[TTAdProvider::class.java])
            .setOrientation(1) // 视频播放方向
            .build()
        // A new TTAdNative is created from the activity on every call; nothing is kept between
        // loads.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                Logger.warn(tag, "$code,$msg")
                callback.onError(msg ?: "")
            }

            // Loading alone does nothing; the ad is shown only after it is cached.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {

            }

            // The listener is attached before showRewardVideoAd, so the show event and every later
            // event reach the callback.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                ad?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        callback.onShow()
                    }

                    override fun onAdVideoBarClick() {
                        callback.onClick()
                    }

                    override fun onAdClose() {
                        callback.onClose()
                    }

                    override fun onVideoComplete() {
                    }

                    // In AdManager, this error starts the next provider in the queue, if one
                    // remains.
                    override fun onVideoError() {
                        callback.onError("")
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                    }

                    // Completion is reported only when the SDK marks the reward valid;
                    // onRewardVerify stays empty.
                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        if (isRewardValid) {
                            callback.onComplete()
                        }
                    }

                    override fun onSkippedVideo() {

                    }

                })

                // If ad is null, onLoaded is still reported, but nothing is shown.
                callback.onLoaded()
                ad?.showRewardVideoAd(activity)
            }

            // This overload is ignored; only the one that passes the ad shows it.
            override fun onRewardVideoCached() {

            }

        })
    }

    override fun getWeight(): Int = AdConfig.CSJ_WEIGHT.coerceAtLeast(0)

}
