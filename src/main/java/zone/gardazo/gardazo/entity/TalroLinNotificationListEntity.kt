package zone.gardazo.gardazo.entity

/**
 * 通知列表
 * @Description: 通知列表
 */
data class TalroLinNotificationListEntity(
    val tweet_notices_paginate: PaginateBean<Data>
) {

    /**
     * isSupport is recomputed on each read and returns true when contents is empty.
     */
    data class Data(
        val title: String = "",
        val created_at: Long = 0,
        val contents: List<TalroLinContentBean> = emptyList(),
        var cursor: String? = null,
    ) {
        // Supported only when every content item is of type 1
        val isSupport: Boolean
            get() = contents.all { it.type == 1 }
    }
}
