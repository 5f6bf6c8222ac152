/*
 * Request body for liking a comment, whose type defaults to 1.
 */
package zone.gardazo.gardazo.entity

data class TalroLinCommentLikesBody(
    var type: Int = 1
)
