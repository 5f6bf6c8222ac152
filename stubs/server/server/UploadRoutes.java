// Backend stand-in (not the real backend): upload credentials, an OSS-compatible object store that takes the Aliyun
// OSS SDK's calls (PUT object; multipart initiate, upload part, complete, abort) with its upload callback, and
// serves stored files back at the URLs it hands out.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Router.ApiError;
import server.Router.Raw;
import server.Router.Req;
import server.Store.Account;
import server.Store.Resource;

public final class UploadRoutes {
    static final String BUCKET = "uploads";

    /** What one credential may upload: whose, what for (the app's upload path), and under which key prefix. */
    public static final class Grant {
        public int userId;
        public String purpose, id, albumId, prefix, secret, securityToken;
        /** What the app sent with its upload request (a chat backup's message count and time span). */
        public String body;
        public Instant expires;
    }

    private static final class StoredObject {
        byte[] data;
        String contentType;
    }

    private static final class Multipart {
        String key, contentType;
        Grant grant;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();
    }

    private final StubServer server;
    private final Store store;
    private final Map<String, Grant> grants = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private final Map<String, Multipart> multiparts = new HashMap<>();
    /** Feature areas hook their upload paths here ("tweet", "photo_album_images", ...): what the callback answers. */
    public final Map<String, BiFunction<Grant, Resource, Object>> onUploaded = new HashMap<>();

    UploadRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        Router r = server.router;
        r.post("v1/resources/uploads", q -> credential(q, q.str("path") != null ? q.str("path") : "type_" + q.str("type")));
        r.post("v1/resources/uploads/{path}", q -> credential(q, q.params.get("path")));
        r.post("v1/resources/callbacks", this::callback);
    }

    private Object credential(Req q, String purpose) {
        Account me = q.user();
        Grant g = new Grant();
        g.userId = me.id;
        g.purpose = purpose;
        g.id = q.str("id");
        g.albumId = q.str("album_id");
        g.body = q.text();
        g.prefix = purpose + "/" + me.id + "/" + UUID.randomUUID().toString().replace("-", "");
        g.secret = Store.randomHex(16);
        g.securityToken = Store.randomHex(24);
        g.expires = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS);
        String accessKeyId = "STS." + Store.randomHex(8);
        grants.put(accessKeyId, g);
        String base = server.baseUrl();
        return Store.map("oss", Store.map("bucket", BUCKET, "endpoint", base.substring(0, base.length() - 1),
                "object", g.prefix,
                "sts_credential", Store.map("access_key_id", accessKeyId, "access_key_secret", g.secret,
                        "security_token", g.securityToken, "expiration", g.expires.toString()),
                "callback", Store.map("url", base + "v1/resources/callbacks?grant=" + accessKeyId,
                        "content_type", "application/x-www-form-urlencoded",
                        "body", "object=${object}&size=${size}&mimeType=${mimeType}&width=${x:width}"
                                + "&height=${x:height}&duration=${x:duration}&content_type=${x:contentType}")));
    }

    /** The OSS callback after an upload: records the resource and answers what the upload's area answers. */
    private Object callback(Req q) {
        Grant g = grants.get(q.query.get("grant"));
        Map<String, String> form = Router.parseForm(q.text());
        String key = form.get("object");
        if (g == null || key == null || !key.startsWith(g.prefix) || !objects.containsKey(key)) {
            throw new ApiError(400, "上传凭证无效");
        }
        Resource r = new Resource();
        r.id = store.nextId();
        r.ownerId = g.userId;
        r.purpose = g.purpose;
        r.objectKey = key;
        r.url = server.baseUrl() + BUCKET + "/" + key;
        String mime = form.getOrDefault("content_type", "");
        if (mime.isEmpty()) mime = form.getOrDefault("mimeType", "");
        r.contentType = mime;
        r.type = mime.startsWith("image") ? 1 : mime.startsWith("video") ? 2 : mime.startsWith("audio") ? 3 : 0;
        r.size = parse(form.get("size"));
        r.width = (int) parse(form.get("width"));
        r.height = (int) parse(form.get("height"));
        r.duration = (int) parse(form.get("duration"));
        store.resources.put(r.id, r);
        BiFunction<Grant, Resource, Object> hook = onUploaded.get(g.purpose);
        return hook != null ? hook.apply(g, r) : Store.resourceBean(r);
    }

    private static long parse(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- OSS-compatible storage: /<bucket>/<object key> ----

    boolean isStorage(String path) {
        return path.startsWith("/" + BUCKET + "/");
    }

    Raw storage(Req q) throws Exception {
        String key = q.path.substring(BUCKET.length() + 2);
        String uploadId = q.query.get("uploadId");
        if ((q.method.equals("GET") || q.method.equals("HEAD")) && uploadId == null) {
            StoredObject o = objects.get(key);
            if (o == null) return ossError(404, "NoSuchKey", "The specified key does not exist.");
            // a resumable download (Aria's) asks for the rest of the object, as of the update package
            return Raw.ranged(q, o.contentType, o.data).header("ETag", etag(o.data));
        }
        Grant g = grantOf(q.headers);
        if (g == null) return ossError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist.");
        if (g.expires.isBefore(Instant.now())) return ossError(403, "SecurityTokenExpired", "The security token has expired.");
        if (!key.startsWith(g.prefix)) return ossError(403, "AccessDenied", "The credential does not allow this object.");
        if (q.method.equals("POST") && q.query.containsKey("uploads")) {
            Multipart m = new Multipart();
            m.key = key;
            m.grant = g;
            m.contentType = contentType(q.headers);
            String id = Store.randomHex(16);
            multiparts.put(id, m);
            return xml("<InitiateMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + key + "</Key><UploadId>"
                    + id + "</UploadId></InitiateMultipartUploadResult>");
        }
        if (q.method.equals("PUT") && uploadId == null) {
            StoredObject o = put(key, q.body, contentType(q.headers));
            return finish(q.headers, key, o);
        }
        Multipart m = multiparts.get(uploadId);
        if (m == null || !m.key.equals(key)) return ossError(404, "NoSuchUpload", "The specified upload does not exist.");
        if (q.method.equals("PUT")) {
            // Part numbers are stored as given here, while OSS accepts only 1 to 10000 and rejects
            // others.
            m.parts.put(Integer.parseInt(q.query.get("partNumber")), q.body);
            return new Raw(200, "application/xml", new byte[0]).header("ETag", etag(q.body));
        }
        if (q.method.equals("DELETE")) {
            multiparts.remove(uploadId);
            return new Raw(204, "application/xml", new byte[0]);
        }
        if (q.method.equals("POST")) {
            // the parts the complete request lists, in its order
            java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
            Matcher part = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(q.text());
            while (part.find()) {
                byte[] data = m.parts.get(Integer.parseInt(part.group(1)));
                if (data == null) return ossError(400, "InvalidPart", "One or more of the specified parts could not be found.");
                all.write(data);
            }
            multiparts.remove(uploadId);
            // The ETag here is the MD5 of the whole assembled object, while OSS gives a
            // multipart-completed object an ETag that is not its content MD5 and ends in "-" and
            // the part count.
            return finish(q.headers, key, put(key, all.toByteArray(), m.contentType));
        }
        return ossError(405, "MethodNotAllowed", "The specified method is not allowed.");
    }

    StoredObject put(String key, byte[] data, String contentType) {
        StoredObject o = new StoredObject();
        o.data = data;
        o.contentType = contentType;
        objects.put(key, o);
        return o;
    }

    /** After an object is stored: runs the upload callback the request asks for and answers with its reply. */
    private Raw finish(Headers headers, String key, StoredObject o) throws Exception {
        String callback = headers.getFirst("x-oss-callback");
        if (callback == null) {
            // A plain PUT without a callback gets this CompleteMultipartUploadResult body here,
            // while OSS answers PutObject with an empty body and only the ETag header.
            return xml("<CompleteMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + key + "</Key><ETag>"
                    + etag(o.data) + "</ETag></CompleteMultipartUploadResult>").header("ETag", etag(o.data));
        }
        JsonObject params = JsonParser.parseString(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> vars = new HashMap<>();
        vars.put("bucket", BUCKET);
        vars.put("object", key);
        vars.put("size", String.valueOf(o.data.length));
        vars.put("mimeType", o.contentType);
        vars.put("etag", etag(o.data).replace("\"", ""));
        String custom = headers.getFirst("x-oss-callback-var");
        if (custom != null) {
            JsonObject v = JsonParser.parseString(new String(Base64.getDecoder().decode(custom), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String name : v.keySet()) vars.put(name, v.get(name).getAsString());
        }
        String bodyType = params.has("callbackBodyType") ? params.get("callbackBodyType").getAsString() : "application/x-www-form-urlencoded";
        Matcher m = Pattern.compile("\\$\\{([^}]+)}").matcher(params.get("callbackBody").getAsString());
        StringBuffer body = new StringBuffer();
        while (m.find()) {
            String value = vars.getOrDefault(m.group(1), "");
            if (bodyType.contains("urlencoded")) value = java.net.URLEncoder.encode(value, StandardCharsets.UTF_8);
            m.appendReplacement(body, Matcher.quoteReplacement(value));
        }
        m.appendTail(body);
        URI url = URI.create(params.get("callbackUrl").getAsString());
        Headers h = new Headers();
        h.set("Content-Type", bodyType);
        // The callback is dispatched in-process to the callbackUrl's path and query, ignoring its
        // scheme and host. OSS instead sends an HTTP POST to that URL, signed with an
        // Authorization header and a public-key URL header that the receiver can verify. Neither
        // is sent here.
        Raw reply = server.dispatch("POST", url.getRawPath(), url.getRawQuery(), h, body.toString().getBytes(StandardCharsets.UTF_8));
        if (reply.status != 200) return ossError(203, "CallbackFailed", new String(reply.body, StandardCharsets.UTF_8));
        return new Raw(200, "application/json", reply.body).header("ETag", etag(o.data));
    }

    private Grant grantOf(Headers h) {
        String auth = h.getFirst("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":")) return null;
        // Only the access key id and the security token are checked. OSS also verifies the request
        // signature after the colon, computed with the key secret over the method, headers and
        // resource, but g.secret is never used to check it here.
        Grant g = grants.get(auth.substring(4, auth.indexOf(':')));
        return g != null && g.securityToken.equals(h.getFirst("x-oss-security-token")) ? g : null;
    }

    private static String contentType(Headers h) {
        String type = h.getFirst("Content-Type");
        return type == null ? "application/octet-stream" : type;
    }

    private static String etag(byte[] data) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(data);
        StringBuilder s = new StringBuilder("\"");
        for (byte b : md5) s.append(String.format("%02X", b));
        return s.append('"').toString();
    }

    private static Raw xml(String body) {
        return new Raw(200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8));
    }

    private static Raw ossError(int status, String code, String message) {
        return new Raw(status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code
                + "</Code><Message>" + message + "</Message><RequestId>" + Store.randomHex(12) + "</RequestId></Error>")
                .getBytes(StandardCharsets.UTF_8)).header("x-oss-request-id", Store.randomHex(12));
    }
}
