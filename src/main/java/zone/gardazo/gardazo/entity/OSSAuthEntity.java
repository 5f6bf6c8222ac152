/*
 * Models an upload authorization: the target bucket, endpoint and object key, a set of
 * credentials, and callback details. The nested classes mirror the levels of nesting in the JSON
 * and expose read-only getters, with OSS linking the credential and callback parts. Nothing is
 * validated, and any part can be null if it was not filled.
 */
package zone.gardazo.gardazo.entity;

public class OSSAuthEntity {

    private OSS oss;

    public OSS getOss() {
        return oss;
    }


    public static class OSS {

        private String bucket;
        private String endpoint;
        private String object;
        private StsCredential sts_credential;
        private Callback callback;

        public String getBucket() {
            return bucket;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getObject() {
            return object;
        }

        public StsCredential getSts_credential() {
            return sts_credential;
        }

        public Callback getCallback() {
            return callback;
        }

    }

    /**
     * Credential strings are kept as received. Expiration is a String, so any time comparison must
     * parse it first.
     */
    public static class StsCredential {

        private String access_key_id;
        private String access_key_secret;
        private String expiration;
        private String security_token;

        public String getAccess_key_id() {
            return access_key_id;
        }

        public String getAccess_key_secret() {
            return access_key_secret;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurity_token() {
            return security_token;
        }

    }

    /**
     * Body, content type and url for the callback, kept as raw strings.
     */
    public static class Callback {

        private String body;
        private String content_type;
        private String url;

        public String getBody() {
            return body;
        }

        public String getContent_type() {
            return content_type;
        }

        public String getUrl() {
            return url;
        }

    }

}
