package app.diary.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.DiaryCommentEntity

/**
 * A diary's comments: a loaded page, a failed load, and a sent reply.
 */
interface DiaryCommentView : BaseView {
    fun onReplySuccess(clientId: String, parentVoteId: Int?)
    fun onCommentsLoaded(isRefresh: Boolean, comments: List<DiaryCommentEntity>)
    fun onCommentsLoadFailed(isRefresh: Boolean)
}
