/*
 * Holds chat settings: the current background, the background list version, the partner's
 * nickname, stickers and several switches. Private fields are read through getters, while the
 * three switches and localBackground are public and can be written directly. localBackground is
 * not among the other fields' snake_case keys and is typed as a separate local model.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean;

public class ChatInfoEntity {

    /**
     * May be null when no background is set.
     */
    private SecretChatBackground secret_chat_background;
    private int secret_chat_background_list_version;

    private String secret_chat_couple_nickname;

    private List<SecretChatStickers> secret_chat_stickers;


    private boolean couple_online_remind;
    private boolean couple_on_period;
    public boolean secret_chat_couple_blacklist;
    public boolean push_detail_switch;
    public boolean blacklist_switch;

    public boolean isCouple_online_remind() {
        return couple_online_remind;
    }

    public boolean isCouple_on_period() {
        return couple_on_period;
    }

    /**
     * 本地背景
     */
    public ChatLocalBackgroundBean localBackground;

    public SecretChatBackground getSecret_chat_background() {
        return secret_chat_background;
    }


    public int getSecret_chat_background_list_version() {
        return secret_chat_background_list_version;
    }


    public String getSecret_chat_couple_nickname() {
        return secret_chat_couple_nickname;
    }


    public List<SecretChatStickers> getSecret_chat_stickers() {
        return secret_chat_stickers;
    }


    /**
     * A background id plus the image resource to show. Serializable, so ResourcesBean must be
     * Serializable too.
     */
    public static class SecretChatBackground implements Serializable{

        public int id;
        public ResourcesBean show_image;


    }

    /**
     * One sticker entry, identified by id, type and version together.
     */
    public static class SecretChatStickers {

        private int id;
        private int type;
        private String version;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass comparison means a subclass instance never equals a SecretChatStickers.
            if (o == null || getClass() != o.getClass()) return false;
            SecretChatStickers that = (SecretChatStickers) o;
            // All three fields must match. version is compared with Objects.equals, so two null
            // versions count as equal; e.g. id 3, type 1, version "2" on both sides gives true.
            return id == that.id &&
                    type == that.type &&
                    Objects.equals(version, that.version);
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }


        public String getVersion() {
            return version;
        }


        @Override
        public int hashCode() {
            // Hashes the same three fields as equals, so equal stickers always share a hash code.
            return Objects.hash(id, type, version);
        }

        /**
         * Changing version changes equals and hashCode. A sticker already in a HashSet or used as
         * a map key can no longer be found after this call.
         */
        public void setVersion(String version) {
            this.version = version;
        }
    }
}
