/*
 * Creates, deletes and likes comments on a post through the API and passes each outcome to the
 * view. Publishing takes two requests: the create call returns the new comment id, and
 * CommentCreateMapper then calls the complete endpoint for that id, first uploading the attached
 * media if there is any. Every chain is subscribed through an ApiCallback bound to the presenter's
 * disposables. A response without isSuccess is shown to the user as a toast. The class is open so
 * that SubCommentPresenter can reuse these actions with its own view type.
 */
package app.talrolin

import app.core.RxTransformers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.net.ApiCallback
import text.TextFormatter
import ui.CommentView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.TalroLinCommentCreateBody
import zone.gardazo.gardazo.entity.TalroLinCommentCreateEntity
import zone.gardazo.gardazo.entity.TalroLinCommentLikesBody
import zone.gardazo.gardazo.entity.TalroLinDetailsEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.OssUploadBody
import zone.gardazo.gardazo.utils.oss.OssAuthProvider
import zone.gardazo.gardazo.utils.oss.OssManager

open class CommentPresenter<V : CommentView> : BasePresenter<V>() {

    /**
     * The text is passed through TextFormatter.format before sending, and commentId goes into
     * to_id unchanged, even when it is null.
     */
    fun publishComment(talroLinId: Int, commentId: Int?, content: String, anonymous: Boolean, mediaInfo: MediaInfoBean?) {
        // run returns the create Observable from coupleApi, so flatMap and the rest of the chain
        // attach to that request.
        dataSource.coupleApi().run {
            val body = TalroLinCommentCreateBody().apply {
                contents = TextFormatter.format(content = content)
                to_id = commentId
                is_anonymous = anonymous
            }
            createTalroLinComment(talroLinId, body)
        }.flatMap(CommentCreateMapper(mediaInfo, this))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(t: BaseEntity<*>) {
                        // The response here is either the complete call's response or the failed
                        // create response that the mapper passed through, so a failed create also
                        // ends in the toast branch.
                        if (t.isSuccess) {
                            view.onCommentPublished()
                        } else {
                            view.showToast(t.message)
                        }
                    }
                })
    }

    /**
     * The whole comment object is taken so that, on success, the view is told exactly which item
     * to remove.
     */
    fun deleteComment(talroLinId: Int, comment: TalroLinDetailsEntity.TweetsComment) {
        dataSource.coupleApi()
                .deleteTalroLinComment(talroLinId, comment.id)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(t: BaseEntity<*>) {
                        if (t.isSuccess) {
                            view.onCommentDeleted(comment)
                        } else {
                            view.showToast(t.message)
                        }
                    }
                })
    }

    fun likeComment(talroLinId: Int, commentId: Int, like: Boolean) {
        // 1 likes the comment, 2 removes the like
        dataSource.coupleApi()
                .likeTalroLinComment(talroLinId, commentId, TalroLinCommentLikesBody(if (like) 1 else 2))
                .compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(t: BaseEntity<*>) {
                        if (t.isSuccess) {
                            // The view receives the like state that was requested, not a state
                            // read back from the server.
                            view.onCommentLiked(commentId, like)
                        } else {
                            view.showToast(t.message)
                        }
                    }
                })
    }

    /**
     * Used as the flatMap function after the create call; it keeps the optional media and the
     * presenter so it can reach dataSource later.
     */
    private class CommentCreateMapper constructor(val bean: MediaInfoBean?, val presenter: CommentPresenter<*>) : ((BaseEntity<*>) -> ObservableSource<out BaseEntity<*>>) {
        override fun invoke(it: BaseEntity<*>): ObservableSource<out BaseEntity<*>> {
            if (it.isSuccess) {
                // Assumes a successful create carries a TalroLinCommentCreateEntity. Any other
                // type throws inside flatMap and reaches onError.
                val id = (it.data as TalroLinCommentCreateEntity).tweet_comment.id
                var bean = this.bean
                // With no media, the comment is completed at once; otherwise the media is uploaded
                // under "tweet_comment_images" with the new comment id as the upload key, and
                // completion runs only after the upload emits.
                return if (bean == null) {
                    presenter.dataSource.coupleApi().completeTalroLinComment(id)
                } else {
                    // Upload the attached image first, then complete the comment
                    OssManager.uploadWithAuth(bean, OssAuthProvider(uploadBody = OssUploadBody("tweet_comment_images", id.toString())))
                            .compose(OssManager.singleTransformer(Any::class.java))
                            .flatMap(CommentImageMapper(presenter, id))
                }
            }
            // A failed create is re-emitted unchanged, so no upload or complete request is made.
            return Observable.just(it)
        }

        /**
         * Discards the upload result and issues the complete request for the stored comment id.
         */
        private class CommentImageMapper(val presenter: CommentPresenter<*>, val id: Int) : ((BaseEntity<*>) -> ObservableSource<out BaseEntity<*>>) {
            override fun invoke(it: BaseEntity<*>)
                    : ObservableSource<out BaseEntity<*>> = presenter.dataSource.coupleApi().completeTalroLinComment(id)
        }
    }
}
