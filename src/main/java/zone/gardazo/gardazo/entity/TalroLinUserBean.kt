package zone.gardazo.gardazo.entity

import java.io.Serializable

/**
 * 描述：说说模块User类
 */
data class TalroLinUserBean(
        val uid: String? = null,
        val nickname: String = "",
        val avatar_url: String = "",
        var is_vip: Boolean = false
) : Serializable
