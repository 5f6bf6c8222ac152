/*
 * Wraps a nested Tweet that holds only an integer id; both are mutable data classes.
 */
package zone.gardazo.gardazo.entity

data class DiaryCreateEntity(
    var tweet: Tweet
) {

    data class Tweet(
        var id: Int
    )
}
