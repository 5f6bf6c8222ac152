/*
 * Turns a message payload into a typed BaseData chosen by its numeric message type code. The when
 * block picks the subclass and fromJson fills it from the string. Codes with no subclass and a
 * non-blank payload get a wrapper that only echoes the raw JSON. Such codes with a blank payload
 * return null.
 */
package zone.gardazo.gardazo.chat.model

import org.json.JSONObject

object DataFactory {
    fun getData(json: String, msgType: Int): BaseData? {
        var data: BaseData? = null
        when (msgType) {
            7 -> data = LocationData()
            4 -> data = ImageData()
            6 -> data = VideoData()
            5 -> data = AudioData()
            3 -> data = EmojiData()
            1 -> data = RevokeData()
            8 -> data = VoiceCallData()
            2003 -> data = MovieSyncData()

            1000 -> data = ReceiptData()

            // Several codes share one remind class, and each of these classes is passed the
            // msgType it was built for.
            100, 101, 105 -> data = TargetRemindData(
                msgType
            )

            103, 104 -> data =
                RemindData(msgType)

            102 -> data = BacklogRemindData(msgType)

            107 -> data = TalroLinRemindData(msgType)
        }

        if (data != null) {
            data.fromJson(json)
        }
        // Unknown types with a non-blank payload keep the raw JSON, tagged with their msg_type
        if (!json.isBlank() && data == null) {
            data = object : BaseData() {
                override fun toJson(send: Boolean): String {
                    // If json is not a valid JSON object, the exception is logged and the
                    // untouched string comes back without msg_type.
                    return try {
                        val jsonObject = JSONObject(json)
                        jsonObject.putOpt("msg_type", msgType)
                        jsonObject.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        json
                    }
                }

                // The wrapper never parses the payload into fields, and needUpload reports false.
                override fun fromJson(json: String?) {}

                override fun needUpload(): Boolean = false
            }
        }
        return data
    }
}
