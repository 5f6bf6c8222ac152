/*
 * Chat message that is stored as a Room row and built from JSON or from an IM SDK Message. Its
 * typed payload lives in data, which DataFactory creates from the data string and msg_type, so the
 * type must be read before the payload is parsed. There are two JSON forms: toJson/fromJson carry
 * sender, receiver, create time, type, content and data, while toBackupJson/fromBackupJson also
 * carry uuid, message id, send time and the revoke flag. Equality and hashing use msg_uuid alone.
 * The time helpers choose between send_time and create_time, and isSend, isCanRevoke and isRead
 * depend on the current IM user and on status.
 */
package zone.gardazo.gardazo.chat.model;

import app.core.Logger;
import app.core.ServerTime;
import app.im.IMManager;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import io.openim.android.sdk.models.Message;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

import zone.gardazo.gardazo.room.MessageConverter;

@Entity
@TypeConverters(MessageConverter.class)
public class ChatMessageBean implements Serializable {

    /**
     * Type codes stored in msg_type and passed to DataFactory. Payload classes also write them
     * into their own non-local JSON, as AudioData does with TYPE_AUDIO and EmojiData does with
     * TYPE_EMOJI.
     */
    public static final int TYPE_REVOKE = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_EMOJI = 3;
    public static final int TYPE_IMAGE = 4;
    public static final int TYPE_AUDIO = 5;
    public static final int TYPE_VIDEO = 6;
    @Deprecated
    public static final int TYPE_LOCATION = 7;
    @Deprecated
    public static final int TYPE_VOICE_CALL = 8; // 语音通话
    public static final int TYPE_RECEIPT = 1000;
    public static final int TYPE_WELCOME = -1;
    public static final int TYPE_TARGET_INVITE = 100;
    public static final int TYPE_TARGET_REMIND = 101;
    public static final int TYPE_BACKLOG = 102;
    @Deprecated
    public static final int TYPE_GUARD = 103;
    @Deprecated
    public static final int TYPE_MOVIE = 104;
    public static final int TYPE_TARGET_JOIN = 105;
    @Deprecated
    public static final int TYPE_DRAW_SOMETHING = 106;
    public static final int TYPE_LOVE_CIRCLE = 107;
    @Deprecated
    public static final int TYPE_MOVIE_ONLINE = 2000;
    @Deprecated
    public static final int TYPE_MOVIE_OFFLINE = 2001;
    @Deprecated
    public static final int TYPE_MOVIE_GET_ONLINE = 2002;
    @Deprecated
    public static final int TYPE_MOVIE_SYNC = 2003;
    @Deprecated
    public static final int TYPE_MOVIE_GET_SYNC = 2004;
    public static final int TYPE_RISK_WARNING = 200;
    public static final int TYPE_BLACKLIST = 202;
    public static final int TYPE_BACKUP_TIP = 201;

    /**
     * Local row id that Room fills on insert. It appears in neither JSON form and plays no part in
     * equals.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String msg_uuid;
    private String msg_id;
    private String send_id;
    private String recv_id;
    private long send_time;
    private long create_time;
    /**
     * A value of 0 means unset, and getOrder_time then falls back to send_time or create_time.
     */
    private long order_time;
    private int msg_type;
    private String content;
    private BaseData data;

    private ChatMessageStatusEnum status;
    private boolean is_revoke;
    /**
     * These fields are ignored by Room, so the SDK message and the show-time flag are lost when
     * the bean is stored and read back.
     */
    @Ignore
    private Message sdkMessage;
    @Ignore
    private boolean alwaysShowTime; // 确保每一个都会显示时间

    private String uid;

    public ChatMessageBean() {
    }

    /**
     * Keeps only the SDK message; every other field stays at its default until it is set.
     */
    public ChatMessageBean(@NonNull Message sdkMessage) {
        this.sdkMessage = sdkMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatMessageBean that = (ChatMessageBean) o;
        // Compares msg_uuid only, so two beans with a null msg_uuid are equal. hashCode hashes the
        // same field so the two methods stay consistent.
        return Objects.equals(msg_uuid, that.msg_uuid);
    }

    public void fromBackupJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The opt getters let a partial backup load: a missing string key becomes an empty
            // string, a missing number becomes 0 and a missing flag becomes false.
            this.msg_uuid = jsonObject.optString("msg_uuid");
            this.msg_id = jsonObject.optString("msg_id");
            this.send_id = jsonObject.optString("send_id");
            this.recv_id = jsonObject.optString("recv_id");
            this.create_time = jsonObject.optLong("create_time");
            this.msg_type = jsonObject.optInt("msg_type");
            this.content = jsonObject.optString("content");
            this.send_time = jsonObject.optLong("send_time");
            this.is_revoke = jsonObject.optBoolean("is_revoke");
            String dataJson = jsonObject.optString("data");
            // data is built after msg_type is read because DataFactory receives the type along
            // with the data string.
            this.data = DataFactory.INSTANCE.getData(dataJson, msg_type);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString, getLong and getInt throw on a missing key, and the catch then skips every
            // later assignment. For example, without create_time, send_id and recv_id are set, but
            // msg_type, content and data keep their old values.
            this.send_id = jsonObject.getString("send_id");
            this.recv_id = jsonObject.getString("recv_id");
            this.create_time = jsonObject.getLong("create_time");
            this.msg_type = jsonObject.getInt("msg_type");
            this.content = jsonObject.optString("content");
            String dataJson = jsonObject.optString("data");
            this.data = DataFactory.INSTANCE.getData(dataJson, msg_type);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public BaseData getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getMsg_uuid() {
        return msg_uuid;
    }

    public long getOrder_time() {
        // Example: order_time 0, send_time 0 and create_time 1500 give 1500, and all three at 0
        // give 0. Any non-zero order_time is returned as it is.
        if (order_time == 0) {
            if (send_time != 0) {
                return send_time;
            } else if (create_time != 0) {
                return create_time;
            }
        }
        return order_time;
    }

    public String getRecv_id() {
        return recv_id;
    }

    public Message getSdkMessage() {
        return sdkMessage;
    }

    public String getSend_id() {
        return send_id;
    }

    public long getSend_time() {
        return send_time;
    }

    public ChatMessageStatusEnum getStatus() {
        return status;
    }

    public long getTime() {
        // If one time is 0 the other is used; for example, create 0 and send 800 give 800. When
        // both are set, own messages use create_time and received ones use send_time.
        if (create_time == 0 || send_time == 0) {
            return Math.max(create_time, send_time);
        } else {
            return isSend() ? create_time : send_time;
        }
    }

    public String getUid() {
        return uid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(msg_uuid);
    }

    public boolean is_revoke() {
        return is_revoke;
    }

    public boolean isAlwaysShowTime() {
        return alwaysShowTime;
    }

    // 只有发送方才能撤回消息。时间需要在2分钟内，且状态是发送成功
    public boolean isCanRevoke() {
        // 2 * 60 * 1000 is 120000, so send_time and ServerTime.currentTime() are both treated as
        // milliseconds. A message sent at 0 can be revoked at 119999 but not at 120000.
        return isSend() && status == ChatMessageStatusEnum.success && ((ServerTime.currentTime() - send_time) < 2 * 60 * 1000);
    }

    // 只有发送方才显示已读和未读，且状态为发送成功
    public boolean isRead() {
        // A null receipt time means no receipt is known, so the message counts as unread.
        // Otherwise the message is read once the receipt time is at or after send_time; for
        // example, receipt 900 and send 900 give true.
        Long receiptTime = IMManager.instance.getGroupManager().getReceiptTime().getValue();
        if (receiptTime != null && isSend() && status == ChatMessageStatusEnum.success) {
            Logger.debug("receiptTime:" + receiptTime + "orderTime:" + getOrder_time());
            return receiptTime >= getSend_time();
        } else {
            return false;
        }
    }

    public boolean isSend() {
        // Compares against the current IM user id, so the result depends on which user is logged
        // in.
        return Objects.equals(send_id, IMManager.instance.getUserId());
    }

    public void setAlwaysShowTime(boolean alwaysShowTime) {
        this.alwaysShowTime = alwaysShowTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setData(BaseData data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_revoke(boolean is_revoke) {
        this.is_revoke = is_revoke;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setMsg_uuid(String msg_uuid) {
        this.msg_uuid = msg_uuid;
    }

    public void setOrder_time(long order_time) {
        this.order_time = order_time;
    }

    public void setRecv_id(String recv_id) {
        this.recv_id = recv_id;
    }

    public void setSend_id(String send_id) {
        this.send_id = send_id;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public void setStatus(ChatMessageStatusEnum status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The backup form adds msg_uuid, msg_id, send_time and is_revoke to the toJson fields and
     * writes data in its non-local form. id, order_time, status and uid are left out.
     */
    public String toBackupJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_uuid", msg_uuid);
            jsonObject.put("msg_id", msg_id);
            jsonObject.put("send_id", send_id);
            jsonObject.put("recv_id", recv_id);
            jsonObject.put("create_time", create_time);
            jsonObject.put("msg_type", msg_type);
            jsonObject.put("content", content);
            jsonObject.put("send_time", send_time);
            jsonObject.put("is_revoke", is_revoke);
            if (data != null) {
                jsonObject.put("data", data.toJson(false));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Omits msg_uuid, msg_id, send_time and the revoke flag. isLocal is passed down so the payload
     * decides which extra keys it writes.
     */
    public String toJson(boolean isLocal) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("send_id", send_id);
            jsonObject.put("recv_id", recv_id);
            jsonObject.put("create_time", create_time);
            jsonObject.put("msg_type", msg_type);
            jsonObject.put("content", content);
            if (data != null) {
                jsonObject.put("data", data.toJson(isLocal));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        return "ChatMessageBean{" +
                "id=" + id +
                ", msg_uuid='" + msg_uuid + '\'' +
                ", msg_id=" + msg_id +
                ", send_id='" + send_id + '\'' +
                ", recv_id='" + recv_id + '\'' +
                ", send_time=" + send_time +
                ", create_time=" + create_time +
                ", order_time=" + order_time +
                ", msg_type=" + msg_type +
                ", content='" + content + '\'' +
                ", data=" + data +
                ", status=" + status +
                ", is_revoke=" + is_revoke +
                ", sdkMessage=" + sdkMessage +
                ", alwaysShowTime=" + alwaysShowTime +
                '}';
    }
}
