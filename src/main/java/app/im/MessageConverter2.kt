/*
 * Turns a received OpenIM Message into the app's ChatMessageBean, and handles only content type
 * 110, whose custom element carries a JSON payload. Fields come partly from the SDK message (ids,
 * send time, status) and partly from the JSON (sender, receiver, create time, type, content,
 * data). Any other content type, or any JSON error, yields null, so callers must handle a missing
 * bean.
 */
package app.im

import io.openim.android.sdk.models.Message
import org.json.JSONObject
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.ChatMessageStatusEnum
import zone.gardazo.gardazo.chat.model.DataFactory

//解析收到的消息
 fun Message.toChatMessage(): ChatMessageBean?{

    var msg: ChatMessageBean? = null

    val contentType = this.contentType

    when (contentType) {
        // Required keys are read with getString, getLong and getInt, which throw if a key is
        // missing, and the catch then leaves msg null. content and data use optString and fall
        // back to an empty string.
        110 -> {
            val customData = this.customElem.data
            val json: JSONObject
            val chatMessageBean: ChatMessageBean =
                ChatMessageBean()
            try {
                json = JSONObject(customData)
                chatMessageBean.setMsg_uuid(this.clientMsgID)
                chatMessageBean.setMsg_id(serverMsgID)
                chatMessageBean.setUid(IMManager.getUserId())
                chatMessageBean.setSend_id(json.getString("send_id"))
                chatMessageBean.setRecv_id(json.getString("recv_id"))
                chatMessageBean.setCreate_time(json.getLong("create_time"))
                chatMessageBean.setSend_time(sendTime)
                // Own messages sort by the JSON create_time and others by the SDK send time. For
                // example, with getUserId() returning "42" and sendID "42", order_time equals
                // create_time.
                if (sendID == IMManager.getUserId()) {
                    chatMessageBean.setOrder_time(chatMessageBean.getCreate_time())
                } else {
                    chatMessageBean.setOrder_time(chatMessageBean.getSend_time())
                }
                chatMessageBean.setMsg_type(json.getInt("msg_type"))
                chatMessageBean.setContent(json.optString("content"))
                chatMessageBean.setData(
                    DataFactory.getData(
                        json.optString("data"),
                        chatMessageBean.getMsg_type()
                    )
                )
                // Status values other than 1, 2 or 3 leave the bean's default status untouched.
                when (this@toChatMessage.status) {
                    1 -> {
                        chatMessageBean.status = ChatMessageStatusEnum.sending
                    }
                    2 -> {
                        chatMessageBean.status = ChatMessageStatusEnum.success
                    }
                    3 -> {
                        chatMessageBean.status = ChatMessageStatusEnum.fail
                    }
                }
                msg = chatMessageBean
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }

    }
    // msg is set only after every field has been filled, so a partly built bean is never returned.
    return msg
}

/** The converter under the name MessageSender calls it by. */
object MessageConverter2 {
    /**
     * Delegates to the extension function, with the same null results.
     */
    fun toChatMessage(message: Message): ChatMessageBean? = message.toChatMessage()
}
