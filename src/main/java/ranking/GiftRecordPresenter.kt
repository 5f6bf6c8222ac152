package ranking

import contract.GiftRecordView
import app.core.RxTransformers
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.RankGiftReceiveRecordDetailEntity

class GiftRecordPresenter : BasePresenter<GiftRecordView>() {

    /**
     * A server-reported failure and a thrown error both end in showLoadError, so the view has one
     * error state for this load.
     */
    fun loadGiftRecord(giftId: Int) {
        dataSource.rankingService().getRankGiftReceiveRecordDetail(giftId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<RankGiftReceiveRecordDetailEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<RankGiftReceiveRecordDetailEntity>) {
                        if (response.isSuccess) {
                            view.showGiftRecord(response.data)
                        } else {
                            view.showLoadError()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLoadError()
                    }
                })
    }

    fun updateAddress(giftId: Int, addressId: Int) {
        dataSource.rankingService().setGiftAddress(giftId, mapOf("address_id" to addressId))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        if (response.isSuccess) {
                            // The record is reloaded after a successful change, so the view shows
                            // what the server now holds.
                            loadGiftRecord(giftId)
                        } else {
                            view.showToast(response.message)
                        }
                    }

                    // A rejected update shows the server's message, but a transport error here
                    // shows the load error instead.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLoadError()
                    }
                })
    }
}
