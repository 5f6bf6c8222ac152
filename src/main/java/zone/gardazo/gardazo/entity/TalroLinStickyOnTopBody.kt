package zone.gardazo.gardazo.entity

/**
 * 置顶
 * @Description: 置顶
 */
data class TalroLinStickyOnTopBody(
    val type: Int,
    val payment_type: Int,
)
