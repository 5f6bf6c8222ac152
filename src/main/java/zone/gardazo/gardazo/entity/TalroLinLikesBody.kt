/*
 * Wraps a single integer type field that defaults to 1.
 */
package zone.gardazo.gardazo.entity

data class TalroLinLikesBody(
    var type: Int = 1
)
