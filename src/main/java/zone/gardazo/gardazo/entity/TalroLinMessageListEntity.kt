/*
 * Holds one page of message notices: a PaginateBean of Data entries, where each entry may refer to
 * a related Model item.
 */
package zone.gardazo.gardazo.entity

/**
 * 消息列表
 * @Description: 消息列表
 */
data class TalroLinMessageListEntity(
    val tweet_notices_paginate: PaginateBean<Data>
) {

    /**
     * model and cursor have no defaults, so every construction must pass them, even as null; the
     * like flag, resources and cursor are var and can change after creation.
     */
    data class Data(
        val tweet_comment_id: Int = 0,
        var tweet_comment_is_like: Boolean = false,
        var tweet_comment_resources: List<ResourcesBean> = emptyList(),
        val contents: List<TalroLinContentBean> = emptyList(),
        val created_at: Long = 0,
        val deleted_at: Long? = null,
        val user: TalroLinUserBean = TalroLinUserBean(),
        val model_type: Int = 1,
        val model: Model?,
        var cursor: String?,
    )

    /**
     * Only id, type and the two lists always hold a value; parent_id, tweet_id, deleted_at and
     * user may be null.
     */
    data class Model(
        val id: Int = 0,
        val parent_id: Int? = null,
        val tweet_id: Int? = null,
        val type: Int = 1,
        val deleted_at: Long? = null,
        val preview_contents: List<TalroLinContentBean> = emptyList(),
        val resources: List<ResourcesBean> = emptyList(),
        val user: TalroLinUserBean? = null
    )
}
