package app.ads

/**
 * Events from one rewarded ad request; providers call onComplete when the reward is granted.
 */
interface AdCallback {
    fun onRequest()
    fun onError(message: String)
    fun onLoaded()
    fun onShow()
    fun onClick()
    fun onClose()
    fun onComplete()

    // Custom data for server-side reward verification, if any
    fun getAdId(): String?

    // Ad unit ids per provider class
    fun getAdIds(): Map<Class<out AdProvider>, String> = AdManager.adIds
}
