// Backend stand-in (not the real backend): an in-memory HTTP server on a loopback port that answers the app's REST
// calls (api/CoupleApi, api/UserApi) in the JSON envelope {code, message, data} and takes the OSS SDK's uploads.
// Each area registers its endpoints in its own route class. Start: see README "Backend stand-in".
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final String BASE_URL_PROPERTY = "app.base.url";
    /** System properties hold the running server, so every class loader (Robolectric sandboxes) reaches the same one. */
    private static final String INSTANCE_KEY = "server.StubServer.instance";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final ServerSocket socket;
    final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    final Router router = new Router();
    /** For tests only (delayUserInfo): how long an answer to GET v1/user/info waits before it is sent. */
    volatile long userInfoDelay;
    final Store store = new Store();
    final AccountRoutes accounts;
    final CoupleRoutes couples;
    final UploadRoutes uploads;
    final OrderRoutes orders;
    final SettingsRoutes settings;
    final HomeRoutes home;
    final ImRoutes im;
    final ChatRoutes chat;
    final RealtimeRoutes realtime;
    final PetRoutes pets;
    final BacklogRoutes backlog;
    final DiaryRoutes diaries;
    final PostRoutes posts;
    final AlbumRoutes albums;

    private StubServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        // one route class per area; its constructor registers the area's endpoints with the router
        accounts = new AccountRoutes(this);
        couples = new CoupleRoutes(this);
        uploads = new UploadRoutes(this);
        orders = new OrderRoutes(this);
        settings = new SettingsRoutes(this);
        home = new HomeRoutes(this);
        im = new ImRoutes(this);
        chat = new ChatRoutes(this);
        realtime = new RealtimeRoutes(this);
        pets = new PetRoutes(this);
        backlog = new BacklogRoutes(this);
        diaries = new DiaryRoutes(this);
        posts = new PostRoutes(this);
        albums = new AlbumRoutes(this);
        pool.execute(this::acceptLoop);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in serving at " + s.baseUrl());
        Thread.currentThread().join();
    }

    /**
     * Starts one server per JVM on a free loopback port and points the app's setting app.base.url at it. Once the
     * property is set (by an earlier start, in any class loader) this does nothing.
     */
    public static synchronized String ensureStarted() {
        synchronized (System.getProperties()) {
            if (System.getProperty(BASE_URL_PROPERTY) == null) {
                try {
                    StubServer s = new StubServer(0);
                    System.getProperties().put(INSTANCE_KEY, s);
                    System.setProperty(BASE_URL_PROPERTY, s.baseUrl());
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return System.getProperty(BASE_URL_PROPERTY);
        }
    }

    // ---- for tests only: no endpoint reaches these ----

    /** The last SMS code the server "sent" to that phone, or null. */
    public static String sentSmsCode(int areaCode, String phone) {
        return (String) call("smsCodeOf", areaCode + " " + phone);
    }

    /** The vendor push device ("type token") the app reported for the account of that phone, or null. */
    public static String pushDeviceOf(String phone) {
        return (String) call("pushDeviceFor", phone);
    }

    /** What the account of that phone reported (feedback, activity, ratings, suggestions, error logs), as JSON. */
    public static String reportsOf(String phone) {
        return (String) call("reportsFor", phone);
    }

    /** Marks an order paid, as the payment provider's notice would. */
    public static void markOrderPaid(String orderNo) {
        call("payOrder", orderNo);
    }

    /** A session token for the account of that phone (+86), made when there is none: for tests of other jobs. */
    public static String signIn(String phone) {
        return (String) call("tokenFor", phone);
    }

    /** Holds each answer to GET v1/user/info back this many milliseconds (0: at once), as a slow network would. */
    public static void delayUserInfo(long millis) {
        call("userInfoDelayed", String.valueOf(millis));
    }

    Object userInfoDelayed(String millis) {
        userInfoDelay = Long.parseLong(millis);
        return null;
    }

    /** Pairs the accounts of two phones (+86) into a couple space, as the invite-code job does. */
    public static void pair(String phone, String partnerPhone) {
        call("pairPhones", phone, partnerPhone);
    }

    /** Starts a promotion event (ComplexEventBean) for the account of that phone (+86), as the operators would. */
    public static void startEvent(String phone, int eventId, String name) {
        call("openEvent", phone, String.valueOf(eventId), name);
    }

    Object openEvent(String phone, String eventId, String name) {
        home.startEvent(store.byPhone(86, phone), Integer.parseInt(eventId), name);
        return null;
    }

    /** Leaves the pet of that phone's couple (+86) without care for some hours; after 40 it has died. */
    public static void leavePetAlone(String phone, int hours) {
        call("petLeftAlone", phone, String.valueOf(hours));
    }

    /** Ends the current period of a ranking type (1 weekly, 2 monthly): its top three get prizes at the next look. */
    public static void endRankingPeriod(int type) {
        call("rankingPeriodEnded", String.valueOf(type));
    }

    Object petLeftAlone(String phone, String hours) {
        pets.pet(store.byPhone(86, phone)).touchedAt -= Long.parseLong(hours) * 3600;
        return null;
    }

    Object rankingPeriodEnded(String type) {
        pets.periods.put(Integer.valueOf(type), "ended");
        return null;
    }

    String smsCodeOf(String key) {
        return store.smsCodes.get(key);
    }

    String pushDeviceFor(String phone) {
        return realtime.pushDevices.get(store.byPhone(86, phone).id);
    }

    String reportsFor(String phone) {
        return GSON.toJson(home.reports.get(store.byPhone(86, phone).id));
    }

    Object payOrder(String orderNo) {
        orders.markPaid(orderNo);
        return null;
    }

    String tokenFor(String phone) {
        Store.Account a = store.byPhone(86, phone);
        return store.issueToken(a != null ? a : store.createAccount(86, phone));
    }

    Object pairPhones(String phone, String partnerPhone) {
        Store.Account me = store.byPhone(86, phone), partner = store.byPhone(86, partnerPhone);
        // a test run again (surefire's rerun) finds its two phones paired already
        if (me == null || partner == null || !Integer.valueOf(partner.id).equals(me.partnerId)) couples.pair(me, partner);
        return null;
    }

    /** Calls a method of the running server, which may come from another class loader (String arguments only). */
    private static Object call(String method, String... args) {
        ensureStarted();
        Object s = System.getProperties().get(INSTANCE_KEY);
        if (s == null) throw new IllegalStateException("no stand-in server runs in this JVM");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        try {
            Method m = s.getClass().getDeclaredMethod(method, types);
            m.setAccessible(true);
            // the server may come from another sandbox's class loader: its package-private field needs opening too
            java.lang.reflect.Field store = s.getClass().getDeclaredField("store");
            store.setAccessible(true);
            synchronized (store.get(s)) {
                return m.invoke(s, (Object[]) args);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
    }

    // ---- dispatch ----

    /**
     * A plain HTTP/1.1 loop (keep-alive, Content-Length or chunked bodies). Not the JDK's HttpServer: that one
     * rewrites header names ("Content-type"), and the OSS SDK looks its response headers up by exact name.
     */
    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket c = socket.accept();
                pool.execute(() -> serve(c));
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    private void serve(Socket c) {
        try (c; InputStream in = new BufferedInputStream(c.getInputStream());
             OutputStream out = new BufferedOutputStream(c.getOutputStream())) {
            while (true) {
                String requestLine = line(in);
                if (requestLine == null || requestLine.isEmpty()) return;
                String[] first = requestLine.split(" ");
                Headers headers = new Headers();
                for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
                    int i = h.indexOf(':');
                    if (i > 0) headers.add(h.substring(0, i).trim(), h.substring(i + 1).trim());
                }
                byte[] body;
                if ("chunked".equalsIgnoreCase(headers.getFirst("Transfer-Encoding"))) {
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) {
                        all.write(in.readNBytes(n));
                    }
                    while (!line(in).isEmpty()) ;
                    body = all.toByteArray();
                } else {
                    String length = headers.getFirst("Content-Length");
                    body = in.readNBytes(length == null ? 0 : Integer.parseInt(length));
                }
                URI uri = URI.create(first[1]);
                if (userInfoDelay > 0 && "GET".equals(first[0]) && uri.getRawPath().endsWith("/v1/user/info")) {
                    Thread.sleep(userInfoDelay);
                }
                Router.Raw reply = dispatch(first[0], uri.getRawPath(), uri.getRawQuery(), headers, body);
                StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status).append(reply.status < 300 ? " OK" : " Error")
                        .append("\r\nDate: ").append(DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)))
                        .append("\r\nContent-Type: ").append(reply.contentType)
                        .append("\r\nContent-Length: ").append(reply.body.length).append("\r\n");
                for (Map.Entry<String, String> e : reply.headers.entrySet()) {
                    head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
                }
                out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
                if (!"HEAD".equals(first[0])) out.write(reply.body);
                out.flush();
                if ("close".equalsIgnoreCase(headers.getFirst("Connection"))) return;
            }
        } catch (IOException | RuntimeException | InterruptedException e) {
            // the client went away or sent what is not HTTP: drop the connection
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) != '\n'; ) {
            if (ch < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
            if (ch != '\r') b.write(ch);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    /** Answers one request; the in-process OSS callback comes through here too. */
    Router.Raw dispatch(String method, String rawPath, String rawQuery, Headers headers, byte[] body) {
        Router.Req req = new Router.Req(this, method, Router.decode(rawPath), rawQuery, headers, body);
        synchronized (store) {
            try {
                if (uploads.isStorage(req.path)) return uploads.storage(req);
                Object data = router.find(req).handle(req);
                if (data instanceof Router.Raw) return (Router.Raw) data;
                return json(200, Store.map("code", 200, "message", "success", "data", data));
            } catch (Router.ApiError e) {
                return json(e.status, Store.map("code", e.code, "message", e.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
                return json(500, Store.map("code", 500, "message", "服务器错误"));
            }
        }
    }

    static Router.Raw json(int status, Object envelope) {
        return new Router.Raw(status, "application/json; charset=utf-8",
                GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }
}
