package ranking

import contract.RankingDetailView
import app.core.RxTransformers
import app.core.UnreadCountManager
import io.reactivex.disposables.CompositeDisposable
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.ClearUnreadMessageBody
import zone.gardazo.gardazo.entity.RankingGiftDetailEntity
import zone.gardazo.gardazo.entity.RankingRecordEntity
import zone.gardazo.gardazo.entity.RankingToggleAnonymousBody

class RankingDetailPresenter : BasePresenter<RankingDetailView>() {

    fun loadGiftDetail(giftId: Int) {
        dataSource.rankingService().getGiftPreReceptionDetails(giftId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<RankingGiftDetailEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<RankingGiftDetailEntity>) {
                        if (response.isSuccess) {
                            view.onGiftDetailLoaded(response.data)
                        } else {
                            view.showToast(response.message)
                        }
                    }
                })
    }

    fun loadRankingRecord(rankingId: Int) {
        dataSource.rankingService().getRankingRecord(rankingId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<RankingRecordEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<RankingRecordEntity>) {
                        if (response.isSuccess) {
                            view.showRankingData(response.data.pet, response.data.sweetness)
                        } else {
                            view.showToast(response.message)
                        }
                    }

                    // Only thrown errors reach showNetworkError. A rejected request shows a toast
                    // and leaves the record area as it was.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showNetworkError()
                    }
                })
    }

    fun likeRanking(rankingId: Int) {
        dataSource.rankingService().likeRanking(rankingId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        if (response.isSuccess) {
                            view.onLikeSuccess()
                        } else {
                            view.showToast(response.message)
                        }
                    }
                })
    }

    fun receiveGift(giftId: Int, phase: String) {
        dataSource.rankingService().receiveGift(giftId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        if (response.isSuccess) {
                            view.openReceivedGift(giftId)
                        } else {
                            view.showToast(response.message)
                        }
                    }
                })
    }

    fun setAnonymous(isAnonymous: Boolean) {
        dataSource.rankingService().toggleRankingAnonymous(RankingToggleAnonymousBody(isAnonymous))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        if (response.isSuccess) {
                            // The view gets the requested value only after the server accepts it.
                            // On rejection or error, the view keeps its previous state.
                            view.onAnonymousChanged(isAnonymous)
                        } else {
                            view.showToast(response.message)
                        }
                    }
                })
    }

    /**
     * This call has no progress dialog and no view calls. ClearUnreadCallback is nested, not
     * inner, so it holds no reference to this presenter and takes the type and disposables as
     * parameters.
     */
    fun clearUnread(type: Int) {
        dataSource.messageService().clearUnreadMessages(ClearUnreadMessageBody(type))
                .compose(RxTransformers.asyncTransform())
                .subscribe(ClearUnreadCallback(type, disposables))
    }

    // Resets the local unread flag matching the cleared message type.
    class ClearUnreadCallback(private val type: Int, disposables: CompositeDisposable) : ApiCallback<BaseEntity<*>>(disposables) {
        /**
         * Local flags are reset only after the server confirms, so a failed clear leaves them set.
         */
        override fun onSuccess(response: BaseEntity<*>) {
            if (response.isSuccess) {
                // Type 2 maps to the weekly flag and type 3 to the monthly one. Any other type is
                // cleared on the server but changes no local flag.
                if (type == 2) {
                    UnreadCountManager.setWeeklySweetnessGift(false)
                } else if (type == 3) {
                    UnreadCountManager.setMonthlySweetnessGift(false)
                }
            }
        }
    }
}
