/*
 * Picks among the registered ad providers to show a rewarded ad, trying them one after another
 * until one loads. The init block registers each provider with its unit id, and init(application)
 * must run before showRewardedAd so that every SDK is set up. showRewardedAd orders the providers
 * by a weighted random draw. showAds then loads the first one, wrapping the caller's callback; on
 * error it moves on to the rest of the same queue. Only when the queue is empty does the error
 * reach the caller.
 */
package app.ads

import android.app.Activity
import android.app.Application
import app.core.Logger
import app.ui.view.AdConfig
import java.util.LinkedList
import java.util.Random

object AdManager {
    val TAG = AdManager::class.java.simpleName
    val ads: MutableList<AdProvider> = ArrayList()
    val adIds: MutableMap<Class<out AdProvider>, String> = LinkedHashMap()


    /**
     * Registration order decides which provider is picked when all remaining weights are zero.
     */
    init {
        ads.add(GdtAdProvider())
        ads.add(TTAdProvider())

        adIds[GdtAdProvider::class.java] = AdConfig.TENCENT_AD_ID
        adIds[TTAdProvider::class.java] = AdConfig.CSJ_AD_ID
    }

    fun init(application: Application) {
        ads.forEach {
            it.initSdk(application)
        }
    }

    fun showRewardedAd(activity: Activity, callback: AdCallback?) {
        Logger.debug(TAG, "showRewardedAd:$activity")
        val adQueue = buildWeightedQueue()
        showAds(adQueue, activity, callback)
    }

    private fun showAds(ads: LinkedList<AdProvider>, activity: Activity, callback: AdCallback?) {
        val ad = ads.pollFirst()
        // If the queue is empty, ad is null, so nothing loads and callback receives no event at
        // all.
        ad?.loadAd(activity, object : AdCallback {
            override fun onRequest() {
                callback?.onRequest()
            }

            override fun onError(message: String) {
                // The wrappers in the chain all share one queue, so each fallback uses up one more
                // provider: with A then B, an error from A loads B, and an error from B goes to
                // callback.
                if (ads.isNotEmpty()) {
                    Logger.warn(TAG, "播放广告失败，切换另一个广告,$message")
                    showAds(ads, activity, callback)
                } else {
                    callback?.onError(message)
                }
            }

            override fun onLoaded() {
                callback?.onLoaded()
            }

            override fun onShow() {
                callback?.onShow()
            }

            override fun onClick() {
                callback?.onClick()
            }

            override fun onClose() {
                callback?.onClose()
            }

            override fun onComplete() {
                callback?.onComplete()
            }

            override fun getAdId(): String? = callback?.getAdId()

            // Without a callback, the ids registered in the init block are used.
            override fun getAdIds(): Map<Class<out AdProvider>, String> {
                return callback?.getAdIds() ?: adIds
            }

        })
    }

    // 根据权重构建有序队列
    fun buildWeightedQueue(): LinkedList<AdProvider> {
        // Works on a copy so that ads keeps its registration order; each pass draws one provider
        // and removes it, so the queue ends up holding every provider exactly once.
        val adsClone = LinkedList<AdProvider>(ads)
        val queue = LinkedList<AdProvider>()
        while (adsClone.isNotEmpty()) {
            var totalWeight = 0
            adsClone.forEach {
                totalWeight += it.getWeight()
            }
            val random = Random()
            // Weights 3 and 1: total 4, value in 0..3, so the first is picked for 0..2, three of
            // four draws.
            var value = if (totalWeight > 0) random.nextInt(totalWeight) else -1
            for (ad in adsClone) {
                value -= ad.getWeight()
                // While the total is positive, a zero-weight provider never takes value below
                // zero, so such providers are queued after all weighted ones.
                if (value < 0) {
                    queue.add(ad)
                    adsClone.remove(ad)
                    break
                }

            }
        }
        return queue
    }
}
