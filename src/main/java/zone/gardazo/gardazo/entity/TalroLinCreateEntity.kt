/*
 * Wraps a nested tweet that carries only an integer id.
 */
package zone.gardazo.gardazo.entity

data class TalroLinCreateEntity(
    var tweet: Tweet
) {
    data class Tweet(
        var id: Int
    )
}
