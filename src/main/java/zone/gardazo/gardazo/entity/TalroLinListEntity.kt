/*
 * Data holders for one page of posts: the outer class wraps a PaginateBean typed to TalroLin, and
 * each TalroLin carries flags, counts, content and resource lists, a user and a cursor.
 */
package zone.gardazo.gardazo.entity

import java.io.Serializable

data class TalroLinListEntity(
    val tweets_paginate: PaginateBean<TalroLin>
) {
    /**
     * Java serialization of an instance works only if its nested bean types are Serializable as
     * well; top_expiration_time has no default, so every constructor call must pass it.
     */
    data class TalroLin(
        val id: Int = 0,
        val type: Int = 0,
        val is_mine: Boolean = false,
        val is_top: Boolean = false,
        val is_top_tag_show: Boolean = false,
        var is_like: Boolean = false,
        var likes_count: Int =0,
        var comments_count: Int =0,
        val ip_area: String? = null,
        val preview_contents: List<TalroLinContentBean> = emptyList(),
        val contents: List<TalroLinContentBean> = emptyList(),
        val created_at: Long = 0L,
        val resources: List<ResourcesBean> = emptyList(),
        val user: TalroLinUserBean =
            TalroLinUserBean(),
        var cursor: String? = null,
        var top_expiration_time: Long?,
    ) : Serializable
}
