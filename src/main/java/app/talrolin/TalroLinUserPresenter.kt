/*
 * Drives a user's post-list screen. Each public method sends one request through dataSource.api,
 * runs it through asyncTransform and reports the outcome to the TalroLinView. Most methods also
 * wrap the request in a progress dialog. Every subscriber is an ApiCallback built with the shared
 * disposables, so all in-flight requests are tied to the presenter's container. No state is kept
 * between calls: paging travels in the cursor argument, and checkPayStatus receives its order
 * string from its caller.
 */
package app.talrolin

import app.core.RxTransformers
import app.talrolin.view.TalroLinView
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.TalroLinLikesBody
import zone.gardazo.gardazo.entity.TalroLinReportBody
import zone.gardazo.gardazo.entity.TalroLinStickyOnTopBody
import zone.gardazo.gardazo.entity.TalroLinStickyOnTopPriceEntity
import zone.gardazo.gardazo.entity.TalroLinUserEntity
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.RechargeStatusEntity

class TalroLinUserPresenter : BasePresenter<TalroLinView>() {
    
    /**
     * Loads one page of a user's posts along with the profile counts. isShowLoading decides
     * whether the progress dialog wraps this request.
     */
    fun loadUserCircles(userUID: String, type: Int, cursor: String? = null, isShowLoading: Boolean = false) {
        // A UID of "0" or an empty UID shows the user-not-found state without any request.
        if (userUID == "0" || userUID.length == 0) {
            view.showUserNotFound()
            return
        }
        
        // Computed before the request so both callbacks can tell the view whether this was a
        // first-page load. A cursor of "  " counts as a refresh, just like null.
        val isRefresh = cursor == null || cursor.isBlank()
        dataSource.api.getTalroLinUserTweets(userUID, type, cursor)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view, isShowLoading))
                .subscribe(object : ApiCallback<BaseEntity<TalroLinUserEntity>>(disposables) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Transport or parsing errors end in the same failure call as a non-404
                        // unsuccessful response, after the base ApiCallback handling has run.
                        view.onLoadFailed(isRefresh)
                    }
                    
                    override fun onSuccess(response: BaseEntity<TalroLinUserEntity>) {
                        if (response.isSuccess) {
                            // Every item on the page gets the same next_cursor. For example, a
                            // page of 20 posts with next_cursor "abc" leaves all 20 holding "abc",
                            // so any item can supply the cursor for the following page.
                            for (item in response.data.tweets_paginate.data) {
                                item.cursor = response.data.tweets_paginate.next_cursor
                            }
                            // The profile and counts are pushed before the list on every page, not
                            // only on a refresh.
                            view.showUserInfo(
                                    response.data.user,
                                    response.data.tweets_count,
                                    response.data.tweets_likes_count,
                                    response.data.tweets_be_likes_count
                            )
                            view.showUserCircles(isRefresh, response.data.tweets_paginate.data)
                        } else if (response.code == 404) {
                            view.showUserNotFound()
                        } else {
                            view.onLoadFailed(isRefresh)
                        }
                    }
                })
    }
    
    fun likeTalroLin(id: Int, isLike: Boolean) {
        // isLike true sends 1 and false sends 2. The view learns the new state only on success,
        // and no progress dialog is shown.
        dataSource.api.likeTalroLin(id, TalroLinLikesBody(if (isLike) 1 else 2))
                .compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        if (response.isSuccess) {
                            view.onLikeResult(id, isLike)
                        } else {
                            view.showToast(response.message)
                        }
                    }
                })
    }
    
    fun reportTalroLin(talroLinId: Int, reason: List<String>) {
        // The middle field is fixed at 1. The reasons are passed through as given, including an
        // empty list.
        val requestBody = TalroLinReportBody(talroLinId, 1, reason)
        dataSource.api.reportTalroLin(requestBody)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        if (response.isSuccess) {
                            view.onReportSuccess()
                        } else {
                            view.showToast(response.message)
                        }
                    }
                })
    }
    
    fun deleteTalroLin(talroLinId: Int) {
        dataSource.api.deleteTalroLin(talroLinId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        if (response.isSuccess) {
                            view.onDeleteSuccess(talroLinId)
                        } else {
                            view.showToast(response.message)
                        }
                    }
                })
    }
    
    fun stickyOnTopTalroLin(talroLinId: Int, payType: Int) {
        // The body fixes its first field at 1 and carries payType. On success the order number and
        // payment data go to the view; a failure goes to onPayFailed rather than a toast.
        dataSource.api.stickOnTopTalroLin(
                talroLinId,
                TalroLinStickyOnTopBody(1, payType)
        )
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<OrderInitiatePayEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<OrderInitiatePayEntity>) {
                        if (response.isSuccess) {
                            view.onPayInitiated(response.data.order_lb_no, response.data.payment)
                        } else {
                            view.onPayFailed(response.message)
                        }
                    }
                })
    }
    
    fun loadStickyOnTopPrice(talroLinId: Int) {
        dataSource.api.getTalroLinStickyOnTopPrice(talroLinId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<TalroLinStickyOnTopPriceEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<TalroLinStickyOnTopPriceEntity>) {
                        if (response.isSuccess) {
                            // Only the amount of lb_good reaches the view.
                            view.showStickyPrice(response.data.lb_good.amount)
                        } else {
                            view.showToast(response.message)
                        }
                    }
                })
    }
    
    /**
     * Polls an order's status. Any response that doOnNext rejects becomes an error, and retryWhen
     * answers it by requesting again through RetryWithDelay. A response with status 3 or 4 reaches
     * onSuccess. If the retry handler gives up, the error reaches onError instead.
     */
    fun checkPayStatus(order: String) {
        dataSource.api.getRechargeStatus(order)
                .doOnNext { response ->
                    // Any status other than 3 or 4 fails so that retryWhen polls again
                    if (response.data.order_status != 3 && response.data.order_status != 4) {
                        throw RuntimeException("getPayStatus fail")
                    }
                }
                .retryWhen(RxTransformers.RetryWithDelay(10, 1000))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<RechargeStatusEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<RechargeStatusEntity>) {
                        // Status 3 maps to success, and 4, the only other status that gets past
                        // doOnNext, maps to failure. The server's message is passed along in both
                        // cases.
                        val isSuccess = response.data.order_status == 3
                        val message = response.message
                        view.onCheckPayStatus(isSuccess, message)
                    }
                    
                    override fun onError(e: Throwable?) {
                        // Shows a fixed message rather than the error's own text, and reports no
                        // result to onCheckPayStatus.
                        view.showToast("获取支付状态失败")
                    }
                })
    }
}
