/*
 * Request body for posting a comment: the target id, an anonymity flag and ordered content pieces.
 */
package zone.gardazo.gardazo.entity

data class TalroLinCommentCreateBody(
    /**
     * 对谁留言评论
     */
    var to_id: Int? = null,
    /**
     * 是否匿名发布
     */
    var is_anonymous: Boolean = false,
    /**
     * 动态内容
     */
    var contents: List<TalroLinContentBean> = emptyList(),
)
