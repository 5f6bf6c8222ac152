/*
 * Adapts RewardVideoAD to AdProvider. loadAd reports onRequest, builds the ad with the unit id
 * from callback.getAdIds(), attaches server-side verification data if any, and starts loading. The
 * listener maps the SDK's events onto the callback and calls showAD as soon as the ad loads, so
 * loading and showing are one step.
 */
package app.ads

import android.app.Activity
import android.app.Application
import app.core.Logger
import app.ui.view.AdConfig
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

class GdtAdProvider : AdProvider {
    override fun initSdk(application: Application) {
        GDTAdSdk.init(application, AdConfig.GDT_APP_ID)
    }

    /**
     * Holds the ad from the most recent request; each request replaces it.
     */
    var rewardVideoAd: RewardVideoAD? = null
    override fun loadAd(activity: Activity, callback: AdCallback) {
        Logger.info("准备加载腾讯广告," + callback.getAdIds()[GdtAdProvider::class.java])
        callback.onRequest()
        // 1. 实例化激励视频广告对象
        var ad: RewardVideoAD? = null
        // The listener captures this var, so onADLoad can reach the constructed ad to show it.
        ad = RewardVideoAD(
            activity, callback.getAdIds()[GdtAdProvider::class.java],
            object : RewardVideoADListener {
                override fun onADExpose() {

                }

                override fun onADShow() {
                    callback.onShow()
                }

                // Completion is reported from the reward event; onVideoComplete does nothing.
                override fun onReward(rewardInfo: Map<String, Any>?) {
                    callback.onComplete()
                }

                override fun onADClick() {
                    callback.onClick()
                }

                override fun onVideoComplete() {

                }

                override fun onADClose() {
                    callback.onClose()
                }

                override fun onADLoad() {
                    callback.onLoaded()
                    // 成功加载广告后，展示广告
                    ad?.showAD()
                }

                override fun onVideoCached() {}

                override fun onError(adError: AdError?) {
                    Logger.error(adError?.errorMsg)
                    // A null error or message is passed on as an empty string; any onError call
                    // lets AdManager move on to the next provider, if one remains.
                    callback.onError(adError?.errorMsg ?: "")
                }
            }
        )
        rewardVideoAd = ad
        // 2. 设置服务器验证选项
        val customData = callback.getAdId()
        // Without custom data, no verification options are set.
        if (customData != null) {
            rewardVideoAd?.setServerSideVerificationOptions(
                ServerSideVerificationOptions.Builder()
                    .setCustomData(customData)
                    .build()
            )
        }

        // 3. 加载广告
        rewardVideoAd?.loadAD()
    }

    /**
     * Negative configured weights count as zero in buildWeightedQueue's draw.
     */
    override fun getWeight(): Int = AdConfig.GDT_WEIGHT.coerceAtLeast(0)
}
