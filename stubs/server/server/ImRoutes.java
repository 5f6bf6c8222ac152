// Backend stand-in (not the real backend): the IM service the OpenIM SDK stand-in talks to (im/api/...), and the
// chat credentials the app asks for (v1/secret_chats/auths). Messages live in one-to-one conversations; a user's
// delete hides a message from that user only; each message gets a sequence number its receiver polls by.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;

/**
 * Registers six POST handlers on the server's router, all synchronized on this instance. auth
 * issues a random token mapped to the signed-in account. login checks that token against the
 * body's userID, while send, history, delete and poll resolve the caller from the token header
 * through imUser. A conversation id must split, after an optional si_ prefix, into two ids, one of
 * them the caller's, and its list is created on first use. send stamps each message from one
 * shared counter, and poll returns the caller's received messages above since.
 */
final class ImRoutes {
    private final Store store;
    /** IM token → account id. */
    private final Map<String, Integer> imTokens = new HashMap<>();
    /** conversation id → its messages, in sending order. */
    private final Map<String, List<Msg>> conversations = new HashMap<>();
    private long seq;

    private static final class Msg {
        JsonObject message;
        int receiverId;
        long seq;
        final Set<Integer> deletedBy = new HashSet<>();
    }

    ImRoutes(StubServer server) {
        this.store = server.store;
        Router r = server.router;
        r.post("v1/secret_chats/auths", this::auth);
        r.post("im/api/auth/login", this::login);
        r.post("im/api/msg/send", this::send);
        r.post("im/api/msg/history", this::history);
        r.post("im/api/msg/delete", this::delete);
        r.post("im/api/msg/poll", this::poll);
    }

    private synchronized Object auth(Req q) {
        Account a = q.user();
        String token = UUID.randomUUID().toString().replace("-", "");
        imTokens.put(token, a.id);
        return Store.map("secret_chat_auth_openim", Store.map("userid", String.valueOf(a.id), "token", token));
    }

    private synchronized Account imUser(Req q) {
        Integer id = imTokens.get(q.headers.getFirst("token"));
        Account a = id == null ? null : store.accounts.get(id);
        if (a == null) throw new ApiError(401, "IM token invalid");
        return a;
    }

    private synchronized Object login(Req q) {
        JsonObject b = q.json();
        Integer id = imTokens.get(b.get("token").getAsString());
        if (id == null || !String.valueOf(id).equals(b.get("userID").getAsString())) throw new ApiError(401, "IM token invalid");
        return null;
    }

    /** The conversation, when the user is one of its two members. */
    private List<Msg> conversation(Account a, String id) {
        String[] members = id == null ? new String[0] : id.replaceFirst("^si_", "").split("_");
        if (members.length != 2 || !(members[0].equals(String.valueOf(a.id)) || members[1].equals(String.valueOf(a.id)))) {
            throw new ApiError(403, "not a member of this conversation");
        }
        return conversations.computeIfAbsent(id, k -> new ArrayList<>());
    }

    private synchronized Object send(Req q) {
        Account me = imUser(q);
        JsonObject b = q.json();
        JsonObject m = b.getAsJsonObject("message").deepCopy();
        if (!String.valueOf(me.id).equals(m.get("sendID").getAsString())) throw new ApiError(403, "sendID is not you");
        Account to = store.accounts.get(Integer.valueOf(m.get("recvID").getAsString()));
        if (to == null) throw new ApiError(404, "no such receiver");
        Msg msg = new Msg();
        msg.seq = ++seq;
        msg.receiverId = to.id;
        m.addProperty("serverMsgID", UUID.randomUUID().toString().replace("-", ""));
        m.addProperty("sendTime", System.currentTimeMillis());
        m.addProperty("seq", msg.seq);
        m.addProperty("status", 2);
        msg.message = m;
        conversation(me, b.get("conversationID").getAsString()).add(msg);
        return m;
    }

    private synchronized Object history(Req q) {
        Account me = imUser(q);
        JsonObject b = q.json();
        List<Msg> all = conversation(me, b.get("conversationID").getAsString());
        List<Object> out = new ArrayList<>();
        for (Msg m : all) if (!m.deletedBy.contains(me.id)) out.add(m.message);
        int count = b.has("count") ? b.get("count").getAsInt() : out.size();
        return out.subList(Math.max(0, out.size() - count), out.size());
    }

    private synchronized Object delete(Req q) {
        Account me = imUser(q);
        JsonObject b = q.json();
        String clientMsgID = b.get("clientMsgID").getAsString();
        for (Msg m : conversation(me, b.get("conversationID").getAsString())) {
            if (clientMsgID.equals(m.message.get("clientMsgID").getAsString())) m.deletedBy.add(me.id);
        }
        return null;
    }

    private synchronized Object poll(Req q) {
        Account me = imUser(q);
        long since = q.json().get("since").getAsLong();
        List<Object> out = new ArrayList<>();
        for (List<Msg> c : conversations.values()) {
            for (Msg m : c) if (m.receiverId == me.id && m.seq > since && !m.deletedBy.contains(me.id)) out.add(m.message);
        }
        return out;
    }
}
