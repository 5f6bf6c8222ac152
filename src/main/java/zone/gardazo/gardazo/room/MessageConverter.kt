/*
 * Room type converters that store a message's BaseData payload as JSON text and its status enum as
 * an integer, and rebuild both when rows are read.
 */
package zone.gardazo.gardazo.room

import androidx.room.TypeConverter

import org.json.JSONObject

import zone.gardazo.gardazo.chat.model.BaseData
import zone.gardazo.gardazo.chat.model.ChatMessageStatusEnum
import zone.gardazo.gardazo.chat.model.DataFactory

class MessageConverter {

    @TypeConverter
    fun fromData(data: BaseData?): String? {
        if (null == data) return null
        return data.toJson(false)
    }

    @TypeConverter
    fun fromStatus(status: ChatMessageStatusEnum): Int {
        return status.value
    }

    @TypeConverter
    fun toData(json: String?): BaseData? {
        if (null == json) return null
        try {
            // DataFactory picks the concrete type from the JSON's own msg_type (-1 if absent);
            // malformed JSON is caught and yields null.
            val msgType = JSONObject(json).optInt("msg_type", -1)
            return DataFactory.getData(json, msgType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @TypeConverter
    fun toStatus(value: Int): ChatMessageStatusEnum {
        // Reads back by position in values(), so each constant's value must equal its ordinal for
        // the round trip to hold.
        return ChatMessageStatusEnum.values()[value]
    }
}
