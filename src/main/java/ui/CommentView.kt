package ui

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.TalroLinDetailsEntity

/**
 * What CommentPresenter tells the screen that publishes, deletes and likes comments.
 */
interface CommentView : BaseView {
    fun onCommentPublished()

    fun onCommentDeleted(comment: TalroLinDetailsEntity.TweetsComment)

    fun onCommentLiked(id: Int, isLikes: Boolean)
}
