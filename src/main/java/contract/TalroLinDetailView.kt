/*
 * Callbacks from the presenter to the post detail page, on top of the comment callbacks inherited
 * from CommentView. They report loading the post, further comment lists, like changes, the post's
 * deletion or absence, and a paid pin-to-top step: the price, a started payment with its order
 * number, or a payment error.
 */
package contract

import ui.CommentView
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.TalroLinDetailsEntity
import zone.gardazo.gardazo.entity.TalroLinListEntity

/**
 * One post and its comments (TalroLinDetailPresenter ↔ TalroLinDetailsActivity).
 */
interface TalroLinDetailView : CommentView {
    fun onDetailLoadFailed()

    /**
     * The post and its comment list arrive in one call, and onCommentsAppended carries further
     * comment lists.
     */
    fun onDetailLoaded(talroLin: TalroLinListEntity.TalroLin, commentData: List<TalroLinDetailsEntity.TweetsComment>)

    fun onCommentsAppended(commentData: List<TalroLinDetailsEntity.TweetsComment>)

    fun onCircleDeleted(id: Int)

    fun showError(message: String?)

    fun showDeleted()

    fun setEnableRefreshOff()

    fun onLikeChanged(id: Int, isLikes: Boolean)

    fun onStickyResult(isSuccess: Boolean, message: String)

    fun onPayAmountLoaded(amount: Int)

    fun onPayInitiated(orderNo: String, payment: OrderInitiatePayEntity.Payment)

    fun onPayError()
}
