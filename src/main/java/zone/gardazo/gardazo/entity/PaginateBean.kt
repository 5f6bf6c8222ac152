/*
 * Holds one page of T items with page counters, an optional total and a cursor.
 */
package zone.gardazo.gardazo.entity

data class PaginateBean<T>(
        val type: Int = 0,
        val total: Int? = null,
        val per_page: Int = 0,
        val current_page: Int = 0,
        val next_cursor: String? = null,
        val data: List<T> = emptyList()
)
