/*
 * Answers the page's advertisingTask call by showing a rewarded ad and replying only through the
 * async callback, since invokeSync always returns null. The ad callbacks drive a progress dialog,
 * which is shown when the ad is requested and dismissed once it loads or fails. On completion the
 * page gets a JSON BaseEntity with code 200. When the parsed bean has bussinessType 1, the
 * strategy then fetches a pet prop drop, opens PetPropDropActivity with it and stores the returned
 * prop lists in the session's user info.
 */
package zone.gardazo.gardazo.web.bridge

import app.ads.AdCallback
import app.ads.AdManager
import api.ApiService
import app.net.ApiCallback
import app.core.Logger
import app.core.RxTransformers
import app.core.UserSession
import bridge.BridgeView
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.BridgeAdBean
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.PetPropDropPushBean
import zone.gardazo.gardazo.pet.ui.PetPropDropActivity

class AdvertisingTaskStrategy<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {

    override fun getSupportedMethods(): List<String> {
        return listOf("advertisingTask")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        // parseData may yield null, but the ad is shown anyway; a null bean only skips the
        // follow-up fetch in onComplete.
        val bridgeAdBean = data.parseData(BridgeAdBean::class.java)
        AdManager.showRewardedAd(view.baseActivity, object : AdCallback {
            override fun getAdId(): String? {
                return null
            }

            override fun onRequest() {
                view.showProgressDialog()
            }

            override fun onLoaded() {
                view.dismissProgressDialog()
            }

            override fun onShow() {
            }

            override fun onComplete() {
                val entity = BaseEntity<Any?>()
                entity.code = 200
                // The reply goes out before the optional fetch, so the page learns of the
                // completion without waiting on the network call.
                result.invoke(gson.toJson(entity))
                if (bridgeAdBean != null && bridgeAdBean.bussinessType == 1) {
                    onAdFinished(this@AdvertisingTaskStrategy)
                }
            }

            override fun onClose() {
            }

            // A failed ad replies with the failure code 471, so the page does not take it for a
            // completed ad.
            override fun onError(message: String) {
                Logger.log(message)
                view.showToast("广告还未就绪～")
                view.dismissProgressDialog()
                val entity = BaseEntity<Any?>()
                entity.code = 471
                result.invoke(gson.toJson(entity))
            }

            override fun onClick() {
            }
        })
    }

    fun fetchPetPropDrop() {
        // The subscriber is handed the inherited lifecycle container, which dispose() clears; that
        // field stays null unless the owner sets it.
        ApiService.getInstance().api.petPropDropPush
            .retryWhen(RxTransformers.RetryWithDelay(2, 1000))
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<PetPropDropPushBean>>(lifecycle) {
                override fun onSuccess(petPropDropPushBean: BaseEntity<PetPropDropPushBean>) {
                    if (petPropDropPushBean.isSuccess) {
                        val dropPushBean = petPropDropPushBean.data
                        val newItem = dropPushBean.pet_prop_drop
                        val pet_prop_toys = dropPushBean.pet_prop_toys
                        val pet_prop_foods = dropPushBean.pet_prop_foods
                        val pet_prop_medicines = dropPushBean.pet_prop_medicines
                        // Nothing is opened or stored when the response has no drop item, even if
                        // it carries prop lists.
                        if (newItem != null) {
                            PetPropDropActivity.start(view.context, newItem)
                            val info = UserSession.getUserInfo()
                            // The session is written only when all three lists came back, so a
                            // partial response cannot replace some lists and leave the others
                            // stale.
                            if (info != null && pet_prop_toys != null && pet_prop_foods != null && pet_prop_medicines != null) {
                                info.pet_prop_toys = pet_prop_toys
                                info.pet_prop_foods = pet_prop_foods
                                info.pet_prop_medicines = pet_prop_medicines
                                UserSession.setUserInfo(info)
                            }
                        }
                    } else {
                        // A failed response only shows its server message as a toast; the page
                        // already got its code 200 reply in onComplete.
                        view.showToast(petPropDropPushBean.message)
                    }
                }
            })
    }

    companion object {
        /**
         * Called only from onComplete, and only when bussinessType is 1.
         */
        private fun onAdFinished(strategy: AdvertisingTaskStrategy<*>) {
            strategy.fetchPetPropDrop()
        }
    }
}
