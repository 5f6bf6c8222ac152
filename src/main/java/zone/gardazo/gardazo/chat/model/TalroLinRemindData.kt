/*
 * Remind message that adds a numeric tweet_id to the RemindData fields. It reads tweet_id only
 * when the key is present and always writes it, so 0 is written when it was absent.
 */
package zone.gardazo.gardazo.chat.model

import org.json.JSONException
import org.json.JSONObject

class TalroLinRemindData(msgType: Int) : RemindData(msgType) {

    var tweet_id = 0

    override fun fromJson(jsonObject: JSONObject) {
        super.fromJson(jsonObject)
        if (jsonObject.has("tweet_id")) {
            tweet_id = jsonObject.optInt("tweet_id")
        }
    }

    @Throws(JSONException::class)
    override fun toJson(send: Boolean, jsonObject: JSONObject) {
        super.toJson(send, jsonObject)
        jsonObject.putOpt("tweet_id", tweet_id)
    }
}
