/*
 * Response carrying the id of a newly created comment, nested under tweet_comment.
 */
package zone.gardazo.gardazo.entity

data class TalroLinCommentCreateEntity(
    /**
     * 评论详情
     */
    var tweet_comment: TweetComment
) {

    data class TweetComment(
        /**
         *（评论详细信息）Id
         */
        var id: Int,
    )
}
