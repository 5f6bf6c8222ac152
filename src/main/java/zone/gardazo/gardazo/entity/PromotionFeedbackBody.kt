/*
 * Pairs an integer event id with an integer type, both required.
 */
package zone.gardazo.gardazo.entity

data class PromotionFeedbackBody(
        val event_id: Int,
        val type: Int
)
