// Backend stand-in (not the real backend): the realtime channel, a small server of the Pusher websocket protocol on
// port 40001 (the app's non-production ws port) of a loopback address of its own, which user info hands out as the
// websocket host: Linux routes all of 127/8 to this machine, so test runs side by side don't share the port. A client
// subscribes to its private channel "private-user-<id>" with its session token as auth; the server's state changes
// publish events to the channels of the accounts they touch. Also the vendor push devices: each account's device
// type and token, reported by the app (v1/user/gorush-online); no vendor push platform exists here to send to them.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class RealtimeRoutes extends WebSocketServer {
    static final int PORT = 40001;
    static final java.util.Random RANDOM = new java.util.Random();
    static final String HOST = "127." + (1 + RANDOM.nextInt(254)) + "." + RANDOM.nextInt(256) + "." + (1 + RANDOM.nextInt(254));
    private final Store store;
    private final AtomicInteger sockets = new AtomicInteger();
    /** The subscribed channels: name → socket. */
    private final Map<String, WebSocket> channels = new ConcurrentHashMap<>();
    /** The vendor push device of each account: account id → "type token". */
    final Map<Integer, String> pushDevices = new ConcurrentHashMap<>();
    /** The unread counters (UnreadCountEntity) of each account, as message.noteced tells them. */
    private final Map<Integer, Map<String, Object>> unread = new ConcurrentHashMap<>();

    RealtimeRoutes(StubServer server) {
        super(new InetSocketAddress(HOST, PORT));
        this.store = server.store;
        setReuseAddr(true);
        start();
        server.router.post("v1/user/gorush-online", q -> {
            pushDevices.put(q.user().id, q.str("device_type") + " " + q.required("device_token", "设备令牌缺失"));
            return null;
        });
    }

    static String channelOf(Store.Account a) {
        return "private-user-" + a.id;
    }

    /** Sends an event to the account's channel, when it is subscribed. */
    void publish(Store.Account a, String event, Object data) {
        WebSocket ws = a == null ? null : channels.get(channelOf(a));
        if (ws != null && ws.isOpen()) ws.send(frame(event, channelOf(a), StubServer.GSON.toJson(data)));
    }

    /** Moves one of the account's unread counters (a number adds, 0 clears; any other value replaces) and tells them all. */
    void unread(Store.Account a, String field, Object change) {
        if (a == null) return;
        Map<String, Object> u = unread.computeIfAbsent(a.id, k -> new ConcurrentHashMap<>());
        u.merge(field, change, (old, c) -> c instanceof Integer && (int) c != 0 ? (int) old + (int) c : c);
        publish(a, "message.noteced", u);
    }

    /** A notice (message.push) whose tap opens the module's screen (NotificationExtras: module, receiver, id, data). */
    void notice(Store.Account a, String message, String module, int moduleId, Object data) {
        if (a != null) publish(a, "message.push", Store.map("message", message, "message_extra", StubServer.GSON.toJson(
                Store.map("module", module, "receiver_id", a.id, "module_id", moduleId, "data", data))));
    }

    /** Tells the account and its partner their coins (each their own), their space's sweetness and VIP (space.updated). */
    void spaceUpdated(Store.Account a) {
        for (Store.Account x : new Store.Account[]{a, store.partner(a)}) {
            Store.Space s = x == null || x.spaceId == null ? null : store.spaces.get(x.spaceId);
            if (s != null) publish(x, "space.updated", Store.map("space", Store.map("lbs_count", x.lbsCount,
                    "sweetnesses_count", s.sweetnessesCount, "vip_expired_at", s.vipExpiredAt)));
        }
    }

    private static String frame(String event, String channel, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        if (channel != null) o.addProperty("channel", channel);
        o.addProperty("data", data);
        return o.toString();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String socketId = sockets.incrementAndGet() + "." + System.nanoTime() % 1000000;
        conn.send(frame("pusher:connection_established", null,
                "{\"socket_id\":\"" + socketId + "\",\"activity_timeout\":120}"));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m = JsonParser.parseString(message).getAsJsonObject();
        String event = m.get("event").getAsString();
        if ("pusher:ping".equals(event)) {
            conn.send(frame("pusher:pong", null, "{}"));
        } else if ("pusher:subscribe".equals(event)) {
            JsonObject data = m.get("data").isJsonObject() ? m.getAsJsonObject("data")
                    : JsonParser.parseString(m.get("data").getAsString()).getAsJsonObject();
            String channel = data.get("channel").getAsString();
            String auth = data.has("auth") ? data.get("auth").getAsString() : null;
            Integer id = auth == null ? null : store.tokens.get(auth);
            if (id == null || !channel.equals("private-user-" + id)) {
                conn.send(frame("pusher:error", null, "{\"message\":\"Invalid signature\",\"code\":4009}"));
                return;
            }
            channels.put(channel, conn);
            conn.send(frame("pusher_internal:subscription_succeeded", channel, "{}"));
        } else if ("pusher:unsubscribe".equals(event)) {
            channels.values().remove(conn);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        channels.values().remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }
}
