/*
 * Notification extras whose untyped data payload is converted to a chosen type.
 */
package zone.gardazo.gardazo.entity

import com.google.gson.Gson

/**
 * @description: 通知扩展相关Model
 */
class NotificationExtras(val module: String = "", val receiver_id: Int = 0,
                         val module_id: Int = 0, val data: Any? = null) {

    fun <T> parseData(classOfT: Class<T>): T {
        // Serializes data back to JSON, then parses that JSON as classOfT.
        return Gson().fromJson(Gson().toJson(data), classOfT)
    }

}
