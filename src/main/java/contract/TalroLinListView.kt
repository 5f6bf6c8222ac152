/*
 * Callbacks from the feed presenter to the feed screen: pages of posts or failed loads, removals,
 * like states, and the paid pin-to-top step with its price and started payment.
 */
package contract

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.TalroLinListEntity

/**
 * The love-circle feed (TalroLinListPresenter ↔ TalroLinFragment).
 */
interface TalroLinListView : BaseView {
    /**
     * onLoadError takes the same isRefresh flag, so a failure is tied to a refresh or to a further
     * page.
     */
    fun onCirclesLoaded(isRefresh: Boolean, data: List<TalroLinListEntity.TalroLin>)

    fun onLoadError(isRefresh: Boolean)

    fun onReportFailed()

    fun removeCircle(id: Int)

    fun updateLikeState(id: Int, isLikes: Boolean)

    fun showError(msg: String?)

    fun onTopResult(isSuccess: Boolean, msg: String)

    fun showPayDialog(amount: Int)

    fun onPayInitiated(orderNo: String, payment: OrderInitiatePayEntity.Payment)
}
