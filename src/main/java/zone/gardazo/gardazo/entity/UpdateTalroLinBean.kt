package zone.gardazo.gardazo.entity

/**
 * Pairs a TalroLin with UPDATE or DELETE; a when over Action must cover both.
 */
class UpdateTalroLinBean(val action: Action, val talroLin: TalroLinListEntity.TalroLin) {

    enum class Action {
        UPDATE,
        DELETE,
    }

}
