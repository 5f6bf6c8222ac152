// Stand-in for the OpenIM SDK (not served here): sends, lists and deletes messages through the IM service of the
// backend stand-in, keeps the messages this client made (the SDK's local store) and, while logged in, asks the
// service every second for messages that arrived for this user.
package io.openim.android.sdk.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnAdvanceMsgListener;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnMsgSendCallback;
import io.openim.android.sdk.models.AdvancedMessage;
import io.openim.android.sdk.models.CustomElem;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.OfflinePushInfo;
import io.openim.android.sdk.models.SearchParams;
import io.openim.android.sdk.models.SearchResult;

public class MessageManager {
    private final OpenIMClient client;
    private final Map<String, Message> local = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnAdvanceMsgListener listener;
    private volatile Thread receiver;
    private long lastSeq;

    public MessageManager(OpenIMClient client) {
        this.client = client;
    }

    public void setAdvancedMsgListener(OnAdvanceMsgListener listener) {
        this.listener = listener;
    }

    /** The one-to-one conversation of two users: "si_" and both ids, sorted. */
    static String conversationOf(String a, String b) {
        String[] ids = {a, b};
        Arrays.sort(ids);
        return "si_" + ids[0] + "_" + ids[1];
    }

    public Message createCustomMessage(String data, String extension, String description) {
        Message m = new Message();
        m.clientMsgID = UUID.randomUUID().toString().replace("-", "");
        m.contentType = 110;
        m.status = 1;
        m.createTime = System.currentTimeMillis();
        m.customElem = new CustomElem();
        m.customElem.data = data;
        m.customElem.extension = extension;
        m.customElem.description = description;
        local.put(m.clientMsgID, m);
        return m;
    }

    /**
     * groupID is ignored, so each message goes to the one-to-one conversation of sender and
     * recvID, whereas the SDK sends into the group when groupID is given; onProgress is never
     * called here.
     */
    public void sendMessage(OnMsgSendCallback callback, Message message, String recvID, String groupID,
                            OfflinePushInfo offlinePushInfo) {
        message.recvID = recvID;
        message.offlinePush = offlinePushInfo;
        message.status = 1;
        local.put(message.clientMsgID, message);
        client.run(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("conversationID", conversationOf(message.sendID, recvID));
                body.add("message", OpenIMClient.GSON.toJsonTree(message));
                Message sent = OpenIMClient.GSON.fromJson(client.post("/msg/send", body), Message.class);
                message.serverMsgID = sent.serverMsgID;
                message.sendTime = sent.sendTime;
                message.seq = sent.seq;
                message.status = 2;
                callback.onSuccess(message);
            } catch (OpenIMClient.ImException e) {
                message.status = 3;
                callback.onError(e.code, e.getMessage());
            }
        });
    }

    /** The conversation's messages that this user has not deleted, oldest first. */
    public void getAdvancedHistoryMessageListReverse(OnBase<AdvancedMessage> callback, String conversationID,
                                                     Message startMessage, int count) {
        // startMessage is ignored, so each call asks for the same first count messages, whereas
        // the SDK pages back from startMessage.
        client.run(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("conversationID", conversationID);
                body.addProperty("count", count);
                AdvancedMessage page = new AdvancedMessage();
                page.messageList = messages(client.post("/msg/history", body));
                callback.onSuccess(page);
            } catch (OpenIMClient.ImException e) {
                callback.onError(e.code, e.getMessage());
            }
        });
    }

    /** Looks the messages up in the local store. */
    public void findMessageList(OnBase<SearchResult> callback, List<SearchParams> params) {
        // Only messages this client created or sent are in local, since polled ones go to the
        // listener without being stored, so received messages are never found here, unlike the
        // SDK, whose local store holds them too; the answer also comes at once on the caller's
        // thread.
        SearchResult result = new SearchResult();
        for (SearchParams p : params) {
            SearchResult.Item item = new SearchResult.Item();
            item.conversationID = p.conversationID;
            if (p.clientMsgIDList != null) {
                for (String id : p.clientMsgIDList) {
                    Message m = local.get(id);
                    if (m != null) item.messageList.add(m);
                }
            }
            result.findResultItems.add(item);
        }
        callback.onSuccess(result);
    }

    public void deleteMessageFromLocalAndSvr(String conversationID, String clientMsgID, OnBase<String> callback) {
        local.remove(clientMsgID);
        client.run(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("conversationID", conversationID);
                body.addProperty("clientMsgID", clientMsgID);
                client.post("/msg/delete", body);
                if (callback != null) callback.onSuccess("");
            } catch (OpenIMClient.ImException e) {
                if (callback != null) callback.onError(e.code, e.getMessage());
            }
        });
    }

    private static List<Message> messages(JsonElement data) {
        List<Message> list = OpenIMClient.GSON.fromJson(data, new TypeToken<List<Message>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Called at login: asks the service every second for messages newer than the last one seen. */
    public synchronized void startReceiving() {
        if (receiver != null) return;
        Thread t = new Thread(() -> {
            while (receiver == Thread.currentThread()) {
                try {
                    JsonObject body = new JsonObject();
                    body.addProperty("since", lastSeq);
                    for (Message m : messages(client.post("/msg/poll", body))) {
                        lastSeq = Math.max(lastSeq, m.seq);
                        OnAdvanceMsgListener l = listener;
                        if (l != null) main.post(() -> l.onRecvNewMessage(m));
                    }
                    Thread.sleep(1000);
                } catch (OpenIMClient.ImException e) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        return;
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "openim-receiver");
        t.setDaemon(true);
        receiver = t;
        t.start();
    }

    public synchronized void stopReceiving() {
        Thread t = receiver;
        receiver = null;
        if (t != null) t.interrupt();
    }
}
