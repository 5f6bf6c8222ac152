package ranking

import contract.ReceiveRecordView
import app.core.RxTransformers
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.RankGiftReceiveRecordEntity

class ReceiveRecordPresenter : BasePresenter<ReceiveRecordView>() {

    /**
     * A server-reported failure and a thrown error both call showLoadError, so the view cannot
     * tell them apart and shows a single error state.
     */
    fun loadReceiveRecords() {
        dataSource.rankingService().getRankGiftReceiveRecords()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<RankGiftReceiveRecordEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<RankGiftReceiveRecordEntity>) {
                        if (response.isSuccess) {
                            view.showReceiveRecords(response.data)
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
}
