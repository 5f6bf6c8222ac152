// Backend stand-in (not the real backend): the small JSON router the route classes register their endpoints with.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Router {

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failed call: HTTP status, the envelope's code and the message the app shows. */
    public static final class ApiError extends RuntimeException {
        public final int status, code;

        public ApiError(int status, String message) {
            this(status, status, message);
        }

        public ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A reply outside the JSON envelope (OSS XML, stored files). */
    public static final class Raw {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** The whole body, or the rest of it a resumable download asks for ("Range: bytes=N-"). */
        public static Raw ranged(Req q, String contentType, byte[] body) {
            String range = q.headers.getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            Raw raw = new Raw(range == null ? 200 : 206, contentType, java.util.Arrays.copyOfRange(body, from, body.length));
            return range == null ? raw.header("Accept-Ranges", "bytes")
                    : raw.header("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = split(path);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Handler h) { routes.add(new Route("GET", path, h)); }

    public void post(String path, Handler h) { routes.add(new Route("POST", path, h)); }

    public void put(String path, Handler h) { routes.add(new Route("PUT", path, h)); }

    public void patch(String path, Handler h) { routes.add(new Route("PATCH", path, h)); }

    public void delete(String path, Handler h) { routes.add(new Route("DELETE", path, h)); }

    static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    /** Finds the route for method and path; fills r.params. Literal segments win over {params}. */
    Handler find(Req r) {
        String[] parts = split(r.path);
        Route best = null;
        int bestLiterals = -1;
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.parts.length != parts.length) continue;
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (route.parts[i].startsWith("{")) continue;
                if (route.parts[i].equals(parts[i])) literals++;
                else ok = false;
            }
            if (!ok) continue;
            pathKnown = true;
            if (route.method.equals(r.method) && literals > bestLiterals) {
                best = route;
                bestLiterals = literals;
            }
        }
        if (best == null) throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found");
        for (int i = 0; i < parts.length; i++) {
            if (best.parts[i].startsWith("{")) r.params.put(best.parts[i].replaceAll("[{}]", ""), decode(parts[i]));
        }
        return best.handler;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) m.put(decode(pair), "");
            else m.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return m;
    }

    /** One request: path parameters, query, headers, body, and the caller's account (token check). */
    public static final class Req {
        public final StubServer server;
        public final String method, path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query;
        public final Headers headers;
        public final byte[] body;
        private JsonObject json;

        Req(StubServer server, String method, String path, String rawQuery, Headers headers, byte[] body) {
            this.server = server;
            this.method = method;
            this.path = path;
            this.query = parseForm(rawQuery);
            this.headers = headers;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            if (json == null) {
                JsonElement e = body.length == 0 ? null : JsonParser.parseString(text());
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        /** A body field, or a query parameter of that name; null when absent or JSON null. */
        public String str(String name) {
            JsonElement e = json().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }

        public Integer integer(String name) {
            String s = str(name);
            return s == null || s.isEmpty() ? null : (int) Double.parseDouble(s);
        }

        public Long longValue(String name) {
            String s = str(name);
            return s == null || s.isEmpty() ? null : (long) Double.parseDouble(s);
        }

        public String required(String name, String message) {
            String s = str(name);
            if (s == null || s.trim().isEmpty()) throw new ApiError(422, message);
            return s.trim();
        }

        /** The token sent as "Authorization: Bearer <token>" (a bare token is taken too). */
        public String token() {
            String a = headers.getFirst("Authorization");
            if (a == null) return null;
            return a.startsWith("Bearer ") ? a.substring(7).trim() : a.trim();
        }

        /** The signed-in account; 401 when the token is missing, unknown or logged out. */
        public Store.Account user() {
            Store.Account a = server.store.byToken(token());
            if (a == null) throw new ApiError(401, "登录已失效，请重新登录");
            return a;
        }
    }
}
