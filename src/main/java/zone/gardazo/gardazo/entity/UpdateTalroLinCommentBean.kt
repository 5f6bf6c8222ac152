/*
 * Pairs a TweetsComment with an UPDATE or DELETE action; a when expression over Action must cover
 * both.
 */
package zone.gardazo.gardazo.entity

class UpdateTalroLinCommentBean(
        val action: Action,
        val talroLinComment: TalroLinDetailsEntity.TweetsComment
) {

    enum class Action {
        UPDATE,
        DELETE,
    }

}
