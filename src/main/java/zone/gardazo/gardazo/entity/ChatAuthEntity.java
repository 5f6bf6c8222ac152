/*
 * Holds two separate credential sets for secret chat, each under its own key. Either one may be
 * null when its key is absent from the response.
 */
package zone.gardazo.gardazo.entity;

public class ChatAuthEntity {
    private SecretChatAuth secret_chat_auth;
    private SecretChatAuthOpenIM secret_chat_auth_openim;

    public SecretChatAuth getSecret_chat_auth() {
        return secret_chat_auth;
    }

    public SecretChatAuthOpenIM getSecret_chat_auth_openim() {
        return secret_chat_auth_openim;
    }

    /**
     * A token and user id pair, read from secret_chat_auth_openim.
     */
    public static class SecretChatAuthOpenIM{
        private String token;
        private String userid;

        public String getToken() {
            return token;
        }

        public String getUserid() {
            return userid;
        }
    }

    /**
     * An access token, an account and an account prefix, read from secret_chat_auth.
     */
    public static class SecretChatAuth{
        private String access_token;
        private String account;
        private String account_prefix;

        public String getAccess_token() {
            return access_token;
        }

        public String getAccount() {
            return account;
        }

        public String getAccount_prefix() {
            return account_prefix;
        }
    }
}
