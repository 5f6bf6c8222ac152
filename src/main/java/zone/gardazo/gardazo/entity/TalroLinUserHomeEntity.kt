/*
 * Mutable model of a personal home page. It holds a user, an optional space, couple and pet, and
 * lists of fashion equipment and received gifts. The user and both lists start non-null, while
 * space, couple and pet start as null.
 */
package zone.gardazo.gardazo.entity

import zone.gardazo.gardazo.entity.SyviNexDetailEntity.FashionEquipment

/**
 * @desc: 个人主页 Model
 */
class TalroLinUserHomeEntity {
    var user = User()
    var space: Space? = null
    var couple: Couple? = null
    var is_like_space = false
    var wish_bottles_count = 0
    var pet: PetBean? = null
    var fashion_equipment: List<FashionEquipment> = emptyList() //打扮列表
    var gift_receptions: List<PetGiftBean> = emptyList() //收到的礼物

    class Couple {
        var id = 0
        var nickname: String = ""
        var sex: Int = 0
    }

    class Space {
        var figure_type = 0
        var likes_count = 0
        var started_at: Long? = null
    }

    class User  {
        var id = 0
        var nickname: String = ""
        var sex = 0
        /**
         * Both start times are nullable Longs, unlike the integer fields, which default to zero.
         */
        var love_started_at: Long? = null
        var alone_started_at: Long? = null
        var affection_type = 0
        var show_love_started_at = false
    }
}
