/*
 * Posts replies to diary comments and loads pages of unread diary comments, passing each outcome
 * to the attached DiaryCommentView. Both requests go through the async transformer and the view's
 * progress dialog before an ApiCallback built on disposables receives the result.
 */
package app.diary

import app.core.RxTransformers
import app.core.UnreadCountManager
import app.diary.view.DiaryCommentView
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.AddCommentEntity
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.CommentBody
import zone.gardazo.gardazo.entity.DiaryCommentEntity
import zone.gardazo.gardazo.entity.PaginateBean

    class CommentPresenter : BasePresenter<DiaryCommentView>() {
        fun addComment(clientId: String, parentVoteId: Int?, commentContent: String?) {
            val commentBody = CommentBody()
            // Kotlin turns a null Int? into the text "null", so 42 gives "42" and null gives
            // "null"; appending the empty string changes neither.
            commentBody.parent_id = parentVoteId.toString() + ""
            commentBody.content = commentContent
            dataSource.api().addDiaryComment(clientId, commentBody).compose(RxTransformers.asyncTransform()).compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<AddCommentEntity>>(disposables) {
                    override fun onSuccess(entity: BaseEntity<AddCommentEntity>) {
                        if (entity.isSuccess) {
                            view.onReplySuccess(clientId, parentVoteId)
                        } else {
                            // A 404 failure gets a fixed reply-failed toast; every other failure
                            // shows the server's message.
                            if (entity.code == 404) {
                                view.showToast("回复失败")
                            } else {
                                view.showToast(entity.message)
                            }
                        }
                    }
                })
        }

        fun loadComments(cursor: String? = null) {
            // A null cursor marks the first page; the flag is captured here so both success and
            // failure callbacks can tell a refresh from a next-page load.
            val isRefresh = cursor == null

            // Requests the "unread" set; both doOnNext steps run before onSuccess, and the
            // unread-count clearing depends only on isCache, not on isSuccess.
            dataSource.api().getDiaryCommentMessages(cursor, "unread").compose<BaseEntity<PaginateBean<DiaryCommentEntity>>>(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .doOnNext { entity ->
                    //把下一页的游标写入每条评论
                    if (entity.isSuccess) {
                        // Every comment on the page gets the same next_cursor, which points past
                        // this page rather than at the comment's own position.
                        val nextCursor = entity.data.next_cursor
                        for (entity in entity.data.data) {
                            entity.cursor = nextCursor
                        }
                    }
                }
                .doOnNext { entity ->
                    if (!entity.isCache) {
                        //不是缓存数据时，将未读数据清零
                        UnreadCountManager.instance.clearLoveDiaryComments()
                    }
                }
                .subscribe(object : ApiCallback<BaseEntity<PaginateBean<DiaryCommentEntity>>>(disposables) {
                    override fun onSuccess(entity: BaseEntity<PaginateBean<DiaryCommentEntity>>) {
                        if (entity.isSuccess) {
                            view.onCommentsLoaded(isRefresh, entity.data.data)
                        } else {
                            view.onCommentsLoadFailed(isRefresh)
                            view.showToast(entity.message)
                        }
                    }

                    // Keeps ApiCallback's own error handling, then reports the failure with
                    // isRefresh.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.onCommentsLoadFailed(isRefresh)
                    }
                })
        }
    }
