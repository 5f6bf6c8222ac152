/*
 * Drives the love-circle feed view. Each method sends one API call, runs it through
 * RxTransformers.asyncTransform (the actions also get a progress dialog) and calls back into the
 * view when the answer arrives. The isSuccess flag of each BaseEntity response decides between the
 * view's result call and a toast or error carrying the server message. Pinning a post takes three
 * steps: loadStickyPrice gives the pay dialog its amount, initiateStickyPayment creates an order
 * and hands its payment data to the view, and checkPayStatus polls an order until it settles.
 */
package app.talrolin

import app.core.RxTransformers
import app.net.ApiCallback
import contract.TalroLinListView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.RechargeStatusEntity
import zone.gardazo.gardazo.entity.TalroLinLikesBody
import zone.gardazo.gardazo.entity.TalroLinListEntity
import zone.gardazo.gardazo.entity.TalroLinReportBody
import zone.gardazo.gardazo.entity.TalroLinStickyOnTopBody
import zone.gardazo.gardazo.entity.TalroLinStickyOnTopPriceEntity

/**
 * The love-circle feed: pages of posts in hot or newest order, and the like, report, delete and
 * paid pin actions TalroLinUserPresenter has for a user's posts.
 */
class TalroLinListPresenter : BasePresenter<TalroLinListView>() {

    /** cacheMode goes to the request header; a null or blank cursor loads the first page. */
    fun loadTweets(cacheMode: Int, type: Int, cursor: String? = null) {
        // Computed before the request so the success and error callbacks both report the same
        // first-page flag; for example, a cursor of "" gives true.
        val isRefresh = cursor.isNullOrBlank()
        dataSource.api.getLoveCircles(cacheMode, type, cursor).toObservable()
                .compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<TalroLinListEntity>>(disposables) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view.onLoadError(isRefresh)
                    }

                    override fun onSuccess(response: BaseEntity<TalroLinListEntity>) {
                        if (response.isSuccess) {
                            // Every item of a page holds that page's next cursor.
                            for (item in response.data.tweets_paginate.data) {
                                item.cursor = response.data.tweets_paginate.next_cursor
                            }
                            // The view gets the page with cursors already set, so any shown item
                            // can supply the cursor for the next loadTweets call.
                            view.onCirclesLoaded(isRefresh, response.data.tweets_paginate.data)
                        } else {
                            view.showToast(response.message)
                            // An unsuccessful response ends like a transport error: its message is
                            // shown, then the same onLoadError call follows.
                            view.onLoadError(isRefresh)
                        }
                    }
                })
    }

    fun like(id: Int, isLike: Boolean) {
        // The body encodes the action as 1 for like and 2 for unlike. The view changes its like
        // state only after a successful response.
        dataSource.api.likeTalroLin(id, TalroLinLikesBody(if (isLike) 1 else 2))
                .compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        if (response.isSuccess) view.updateLikeState(id, isLike) else view.showToast(response.message)
                    }
                })
    }

    fun report(talroLinId: Int, reason: List<String>) {
        dataSource.api.reportTalroLin(TalroLinReportBody(talroLinId, 1, reason))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    // Only transport errors reach onReportFailed; an unsuccessful response goes
                    // through showError instead.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view.onReportFailed()
                    }

                    override fun onSuccess(response: BaseEntity<*>) {
                        // On success, the server's own message serves as the confirmation toast.
                        if (response.isSuccess) view.showToast(response.message) else view.showError(response.message)
                    }
                })
    }

    fun deleteTweet(talroLinId: Int) {
        dataSource.api.deleteTalroLin(talroLinId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        // The post leaves the list only after the server confirms the deletion.
                        if (response.isSuccess) view.removeCircle(talroLinId) else view.showToast(response.message)
                    }
                })
    }

    fun loadStickyPrice(talroLinId: Int) {
        dataSource.api.getTalroLinStickyOnTopPrice(talroLinId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<TalroLinStickyOnTopPriceEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<TalroLinStickyOnTopPriceEntity>) {
                        // The amount is nested under lb_good in the price entity.
                        if (response.isSuccess) view.showPayDialog(response.data.lb_good.amount) else view.showToast(response.message)
                    }
                })
    }

    /** payType is the payment channel the pay dialog picked. */
    fun initiateStickyPayment(talroLinId: Int, payType: Int) {
        dataSource.api.stickOnTopTalroLin(talroLinId, TalroLinStickyOnTopBody(1, payType))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<OrderInitiatePayEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<OrderInitiatePayEntity>) {
                        if (response.isSuccess) {
                            // The view receives the order number together with the payment data.
                            view.onPayInitiated(response.data.order_lb_no, response.data.payment)
                        } else {
                            view.showError(response.message)
                        }
                    }
                })
    }

    /** Polls the order until it is paid (3) or closed (4), as TalroLinUserPresenter does. */
    fun checkPayStatus(order: String) {
        // Any status other than 3 or 4 throws inside doOnNext. That turns a pending order into an
        // error, which retryWhen answers by fetching the status again under RetryWithDelay(10,
        // 1000). A status of 3 or 4 passes through to onSuccess.
        dataSource.api.getRechargeStatus(order)
                .doOnNext { response ->
                    if (response.data.order_status != 3 && response.data.order_status != 4) {
                        throw RuntimeException("getPayStatus fail")
                    }
                }
                .retryWhen(RxTransformers.RetryWithDelay(10, 1000))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<RechargeStatusEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<RechargeStatusEntity>) {
                        // Only status 3 counts as success, so a closed order (status 4) reaches
                        // the view as false, with the server message.
                        view.onTopResult(response.data.order_status == 3, response.message)
                    }

                    override fun onError(e: Throwable?) {
                        // Reached when the retries give up or the request fails. This override
                        // does not call super, so only the toast is shown.
                        view.showToast("获取支付状态失败")
                    }
                })
    }
}
