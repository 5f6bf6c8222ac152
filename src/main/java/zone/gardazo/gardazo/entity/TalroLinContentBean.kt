/*
 * Holds one piece of post or comment content, tagged by a type code from the companion and
 * Serializable so that content lists can pass through Java serialization.
 */
package zone.gardazo.gardazo.entity

import java.io.Serializable

data class TalroLinContentBean(
    /**
     * 类型：1纯文本,  2话题, 3@
     */
    var type: Int = TYPE_TEXT,
    /**
     * 文本内容
     */
    var text: String? = null,
    /**
     * 用户 UID
     */
    var user_uid: String? = null,
    ) : Serializable {

    /**
     * These three codes are the only values defined here, and type defaults to TYPE_TEXT.
     */
    companion object {
        /**
         * 类型：1纯文本
         */
        const val TYPE_TEXT = 1

        /**
         * 类型：2话题
         */
        const val TYPE_TOPIC = 2

        /**
         * 类型：3@
         */
        const val TYPE_AT = 3
    }
}
