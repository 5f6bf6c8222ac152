/*
 * Adds reply-thread callbacks to the comment ones: a comment with its replies, a missing or failed
 * comment, more replies, a failed reply load, and a report.
 */
package ui

import zone.gardazo.gardazo.entity.TalroLinDetailsEntity

/**
 * The reply thread of one comment (SubCommentPresenter).
 */
interface SubCommentView : CommentView {
    fun showComment(comment: TalroLinDetailsEntity.TweetsComment, subComments: List<TalroLinDetailsEntity.TweetsComment>)

    fun onCommentNotFound()

    fun onLoadCommentFailed()

    fun showSubComments(subComments: List<TalroLinDetailsEntity.TweetsComment>)

    fun onLoadSubCommentsFailed()

    fun onReported()
}
