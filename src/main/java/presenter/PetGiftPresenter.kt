package presenter

import app.core.RxTransformers
import app.core.UserSession
import app.net.ApiCallback
import contract.PetGiftView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.HandleGiftBody
import zone.gardazo.gardazo.entity.HandleGiftEntity

/** Receives the pet's gift. */
class PetGiftPresenter : BasePresenter<PetGiftView>() {

    /**
     * Status 1 receives the gift. The props it holds go to the bag and the user info is fetched
     * again, so the gift leaves the pet; the card then closes with the server's message.
     */
    fun receiveGift(giftId: Int) {
        dataSource.mainApi().handleGift(giftId, HandleGiftBody(1))
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<HandleGiftEntity>>(disposables) {
                override fun onSuccess(response: BaseEntity<HandleGiftEntity>) {
                    if (response.isSuccess) {
                        val data = response.data
                        if (data?.pet_prop_foods != null && data.pet_prop_toys != null && data.pet_prop_medicines != null) {
                            UserSession.savePetProps(data.pet_prop_foods, data.pet_prop_toys, data.pet_prop_medicines)
                        }
                        UserSession.refreshUserInfo()
                    }
                    view.showError(response.message ?: "")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showError(e.message ?: "")
                }
            })
    }
}
