/*
 * Drives one post's detail screen through dataSource.api calls. Each call passes through
 * RxTransformers.asyncTransform and is observed by an ApiCallback tied to the presenter's
 * disposables. Successful responses hand their data to the view, and other codes mostly become a
 * toast or an error message. Where onError is overridden, it calls super first so ErrorHandler
 * runs, except in checkPayStatus. Pinning runs in order: loadStickyPrice shows the amount,
 * initiateStickyPayment opens an order, and checkPayStatus polls that order until it settles.
 */
package app.talrolin

import app.core.RxTransformers
import app.net.ApiCallback
import contract.TalroLinDetailView
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.RechargeStatusEntity
import zone.gardazo.gardazo.entity.TalroLinDetailsEntity
import zone.gardazo.gardazo.entity.TalroLinLikesBody
import zone.gardazo.gardazo.entity.TalroLinReportBody
import zone.gardazo.gardazo.entity.TalroLinStickyOnTopBody
import zone.gardazo.gardazo.entity.TalroLinStickyOnTopPriceEntity

/**
 * One post with its comments: the comment actions of CommentPresenter, plus loading, liking,
 * deleting, reporting and the paid pin of the post.
 */
class TalroLinDetailPresenter : CommentPresenter<TalroLinDetailView>() {

    fun loadDetail(talroLinId: Int, sortType: Int) {
        dataSource.api.getTalroLinDetails(talroLinId, sortType)
                .compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<TalroLinDetailsEntity>>(disposables) {
                    override fun onError(e: Throwable?) {
                        // super.onError passes the error to ErrorHandler with tips shown, and only
                        // then is the view told that loading failed.
                        super.onError(e)
                        view.onDetailLoadFailed()
                    }

                    override fun onSuccess(response: BaseEntity<TalroLinDetailsEntity>) {
                        if (response.isSuccess) {
                            stampCursors(response.data)
                            view.onDetailLoaded(response.data.tweet, response.data.tweet_comments_paginate.data)
                        } else if (response.code == 404) {
                            // The post is gone: nothing to refresh any more.
                            view.showDeleted()
                            view.setEnableRefreshOff()
                        } else {
                            // Any other non-success code shows the server's message and leaves the
                            // view in the same failed state as a thrown error.
                            view.showToast(response.message)
                            view.onDetailLoadFailed()
                        }
                    }
                })
    }

    fun loadComments(talroLinId: Int, sortType: Int, cursor: String?) {
        dataSource.api.getTalroLinComments(talroLinId, sortType, cursor)
                .compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<TalroLinDetailsEntity>>(disposables) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Every request ends in exactly one append call, with an empty list on
                        // failure, so the view gets a result either way.
                        view.onCommentsAppended(emptyList())
                    }

                    override fun onSuccess(response: BaseEntity<TalroLinDetailsEntity>) {
                        if (response.isSuccess) {
                            stampCursors(response.data)
                            view.onCommentsAppended(response.data.tweet_comments_paginate.data)
                        } else {
                            view.showToast(response.message)
                            view.onCommentsAppended(emptyList())
                        }
                    }
                })
    }

    /** Every comment of a page holds that page's next cursor, so the last one pages on. */
    private fun stampCursors(data: TalroLinDetailsEntity) {
        // The cursors are stamped before the data reaches the view. For example, a page of three
        // comments with next_cursor "c2" gives all three the cursor "c2", so passing the last
        // one's cursor to loadComments fetches the next page.
        data.tweet_comments_paginate.data.forEach { it.cursor = data.tweet_comments_paginate.next_cursor }
    }

    fun like(id: Int, isLike: Boolean) {
        // true sends 1 and false sends 2; the view learns of the requested state only after the
        // server confirms it.
        dataSource.api.likeTalroLin(id, TalroLinLikesBody(if (isLike) 1 else 2))
                .compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        if (response.isSuccess) view.onLikeChanged(id, isLike) else view.showToast(response.message)
                    }
                })
    }

    fun deleteTweet(talroLinId: Int) {
        dataSource.api.deleteTalroLin(talroLinId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        // On success the view gets the same id that was deleted.
                        if (response.isSuccess) view.onCircleDeleted(talroLinId) else view.showToast(response.message)
                    }
                })
    }

    /** A comment id reports that comment (type 2); without one the post is reported (type 1). */
    fun report(talroLinId: Int, commentId: Int?, reason: List<String>) {
        // With a comment the reported id is commentId, in place of the post id.
        val body = if (commentId != null) TalroLinReportBody(commentId, 2, reason)
        else TalroLinReportBody(talroLinId, 1, reason)
        dataSource.api.reportTalroLin(body)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(response: BaseEntity<*>) {
                        // On success the server's message is shown as a toast; a failure goes to
                        // showError instead.
                        if (response.isSuccess) view.showToast(response.message) else view.showError(response.message)
                    }
                })
    }

    fun loadStickyPrice(talroLinId: Int) {
        dataSource.api.getTalroLinStickyOnTopPrice(talroLinId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<TalroLinStickyOnTopPriceEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<TalroLinStickyOnTopPriceEntity>) {
                        if (response.isSuccess) view.onPayAmountLoaded(response.data.lb_good.amount) else view.showToast(response.message)
                    }
                })
    }

    fun initiateStickyPayment(talroLinId: Int, payType: Int) {
        // The first field is always 1; only payType comes from the caller.
        dataSource.api.stickOnTopTalroLin(talroLinId, TalroLinStickyOnTopBody(1, payType))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<OrderInitiatePayEntity>>(disposables) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view.onPayError()
                    }

                    override fun onSuccess(response: BaseEntity<OrderInitiatePayEntity>) {
                        if (response.isSuccess) {
                            // The view receives the order number and the payment data; a thrown
                            // error instead ends in onPayError, after ErrorHandler has run.
                            view.onPayInitiated(response.data.order_lb_no, response.data.payment)
                        } else {
                            view.showError(response.message)
                        }
                    }
                })
    }

    /** Polls the order until it is paid (3) or closed (4), as TalroLinUserPresenter does. */
    fun checkPayStatus(order: String) {
        dataSource.api.getRechargeStatus(order)
                .doOnNext { response ->
                    if (response.data.order_status != 3 && response.data.order_status != 4) {
                        // Throwing turns a still-open order into an error, which retryWhen hands
                        // to RetryWithDelay(10, 1000) to resubscribe and query again. For example,
                        // status 1 and then 3 ends in a single onSuccess carrying 3.
                        throw RuntimeException("getPayStatus fail")
                    }
                }
                .retryWhen(RxTransformers.RetryWithDelay(10, 1000))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<RechargeStatusEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<RechargeStatusEntity>) {
                        // Only status 3 counts as success; status 4 reports false, together with
                        // the server's message.
                        view.onStickyResult(response.data.order_status == 3, response.message)
                    }

                    override fun onError(e: Throwable?) {
                        // super is not called, so ErrorHandler does not run; whenever retryWhen
                        // ends in an error, the only feedback is this fixed toast.
                        view.showToast("获取支付状态失败")
                    }
                })
    }
}
