/*
 * Pairs one tweet with a page of its comments, where each comment can hold nested comments of the
 * same type.
 */
package zone.gardazo.gardazo.entity

import java.util.ArrayList

/**
 * Comments arrive as pages; the tweet reuses the list entity's TalroLin type.
 */
data class TalroLinDetailsEntity(
    var tweet_comments_paginate: PaginateBean<TweetsComment>,
    var tweet: TalroLinListEntity.TalroLin
) {
    /**
     * Every field has a default, so a comment can be built with no arguments; sub_comments is a
     * mutable list, so replies can be added in place, and to_user, ip_area and cursor default to
     * null.
     */
    data class TweetsComment(
        var id: Int = 0,
        var is_mine: Boolean = false,
        var preview_contents: List<TalroLinContentBean> = emptyList(),
        var contents: List<TalroLinContentBean> = emptyList(),
        var user: TalroLinUserBean = TalroLinUserBean(),
        var to_user: TalroLinUserBean? = null,
        var sub_comments_count: Int = 0,
        var sub_comments: MutableList<TweetsComment> = ArrayList(),
        var created_at: Long = 0L,
        var ip_area: String? = null,
        var is_like: Boolean = false,
        var likes_count: Int = 0,
        var cursor: String? = null,
        var resources: List<ResourcesBean> = emptyList()
    )

}
