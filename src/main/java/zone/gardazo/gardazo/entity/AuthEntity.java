/*
 * Holds upload authorization values, all as strings: access id, bucket, host, object name, path,
 * policy, signature, expiry and callback, each read through a getter.
 */
package zone.gardazo.gardazo.entity;

public class AuthEntity {
    String access_id;
    /**
     * bucket and object_name have getters but no setters, so only code in this package or a
     * reflection-based parser such as a JSON mapper can fill them.
     */
    String bucket;
    String callback;
    String expire;
    String host;
    String object_name;
    String path;
    String policy;
    String signature;

    public String getAccess_id() {
        return access_id;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCallback() {
        return callback;
    }

    public String getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }

    public String getObject_name() {
        return object_name;
    }

    public String getPath() {
        return path;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccess_id(String access_id) {
        this.access_id = access_id;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }


    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Callback is a separate plain holder for a body, a body type and a URL. The callback field
     * above is a String and is not of this type.
     */
    public static class Callback {
        public String callbackBody;
        public String callbackBodyType;
        public String callbackUrl;
    }

}
