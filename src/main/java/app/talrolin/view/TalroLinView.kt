/*
 * Callbacks a presenter uses to show one user's profile and posts, and the results of the like,
 * report, delete and paid-pin actions on them. The isRefresh flag on the load callbacks separates
 * a first page from a later one.
 */
package app.talrolin.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.TalroLinListEntity
import zone.gardazo.gardazo.entity.TalroLinUserBean

/**
 * One user's posts (TalroLinUserPresenter).
 */
interface TalroLinView : BaseView {
    fun showUserNotFound()

    fun onLoadFailed(isRefresh: Boolean)

    fun showUserInfo(user: TalroLinUserBean?, tweetsCount: Int, likesCount: Int, beLikesCount: Int)

    fun showUserCircles(isRefresh: Boolean, data: List<TalroLinListEntity.TalroLin>)

    fun onLikeResult(id: Int, isLike: Boolean)

    fun onReportSuccess()

    fun onDeleteSuccess(id: Int)

    fun onPayInitiated(orderNo: String, payment: OrderInitiatePayEntity.Payment)

    fun onPayFailed(message: String?)

    fun showStickyPrice(amount: Int)

    fun onCheckPayStatus(isSuccess: Boolean, message: String?)
}
