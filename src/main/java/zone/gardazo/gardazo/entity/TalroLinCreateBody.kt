/*
 * Request body for publishing a post: a post type defaulting to 1, an anonymity flag and ordered
 * content pieces.
 */
package zone.gardazo.gardazo.entity

data class TalroLinCreateBody(
    /**
     * 发布动态类型
     */
    var type: Int = 1,
    /**
     * 是否匿名发布
     */
    var is_anonymous: Boolean = false,
    /**
     * 动态内容
     */
    var contents: List<TalroLinContentBean> = emptyList(),
)
