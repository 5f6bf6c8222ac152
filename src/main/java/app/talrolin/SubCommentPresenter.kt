/*
 * Extends CommentPresenter for a screen that shows one comment and its replies. It loads the
 * comment with the first page of replies, loads further pages by cursor, and files reports. Every
 * reply that is loaded gets its page's next_cursor, so the view can ask for the next page using
 * any item from the page it holds. detailView is the view, typed as SubCommentView.
 */
package app.talrolin

import app.core.RxTransformers
import app.net.ApiCallback
import ui.SubCommentView
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.TalroLinCommentDetailsEntity
import zone.gardazo.gardazo.entity.TalroLinDetailsEntity
import zone.gardazo.gardazo.entity.TalroLinReportBody

class SubCommentPresenter : CommentPresenter<SubCommentView>() {

    /**
     * A 404 code calls onCommentNotFound. Any other failed response, and any error that reaches
     * onError, calls onLoadCommentFailed.
     */
    fun loadComment(talroLinId: Int, commentId: Int) {
        dataSource.coupleApi()
                .getTalroLinCommentDetails(talroLinId, commentId)
                .compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<TalroLinCommentDetailsEntity>>(disposables) {
                    override fun onError(e: Throwable) {
                        // The base ApiCallback handling runs first, before the view is told about
                        // the failure.
                        super.onError(e)
                        detailView.onLoadCommentFailed()
                    }

                    override fun onSuccess(t: BaseEntity<TalroLinCommentDetailsEntity>) {
                        if (t.isSuccess) {
                            // Every reply on the page gets the same cursor, the next_cursor of
                            // that page.
                            t.data.tweet_sub_comments_paginate.data.forEach {
                                it.cursor = t.data.tweet_sub_comments_paginate.next_cursor
                            }
                            detailView.showComment(t.data.tweet_comment, t.data.tweet_sub_comments_paginate.data)
                        } else {
                            if (t.code == 404) {
                                detailView.onCommentNotFound()
                            } else {
                                detailView.onLoadCommentFailed()
                            }
                        }
                    }
                })
    }

    /**
     * Reads replies from tweet_comments_paginate of a TalroLinDetailsEntity, not from the
     * sub-comments field used by loadComment, and has no progress dialog.
     */
    fun loadSubComments(talroLinId: Int, commentId: Int, cursor: String) {
        dataSource.coupleApi()
                .getTalroLinCommentReplies(talroLinId, commentId, cursor)
                .compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<TalroLinDetailsEntity>>(disposables) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        detailView.onLoadSubCommentsFailed()
                    }

                    override fun onSuccess(t: BaseEntity<TalroLinDetailsEntity>) {
                        if (t.isSuccess) {
                            // Each reply is stamped with this page's next_cursor, the same way
                            // loadComment stamps its replies.
                            t.data.tweet_comments_paginate.data.forEach { it.cursor = t.data.tweet_comments_paginate.next_cursor }
                            detailView.showSubComments(t.data.tweet_comments_paginate.data)
                        } else {
                            detailView.onLoadSubCommentsFailed()
                        }
                    }
                })
    }

    /**
     * When commentId is given it takes priority over talroLinId, so (5, 12, reasons) reports
     * comment 12 with type 2.
     */
    fun reportComment(talroLinId: Int?, commentId: Int?, reason: List<String>) {
        // Type 2 reports a comment, type 1 reports the post itself
        val body = if (commentId != null) {
            TalroLinReportBody(commentId, 2, reason)
        } else talroLinId?.let { TalroLinReportBody(it, 1, reason) }
        // When both ids are null there is no body, and the method returns without sending a
        // request.
        dataSource.coupleApi().reportTalroLin(body ?: return)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(t: BaseEntity<*>) {
                        if (t.isSuccess) {
                            detailView.onReported()
                        } else {
                            // A failure is shown through the inherited view, while success goes to
                            // detailView.
                            view.showToast(t.message)
                        }
                    }
                })
    }

    private val detailView
        get() = view
}
