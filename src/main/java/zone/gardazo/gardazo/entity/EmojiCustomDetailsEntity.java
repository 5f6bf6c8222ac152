/*
 * Sticker-set response in which each item has an int id and a ResourcesBean image. The outer class
 * and both nested classes implement Serializable, so the whole tree can be serialized.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class EmojiCustomDetailsEntity implements Serializable {

    private SecretChatSticker secret_chat_sticker;

    public SecretChatSticker getSecret_chat_sticker() {
        return secret_chat_sticker;
    }

    public static class SecretChatSticker implements Serializable{

        private List<Item> items;
        private int sticker_type;

        public List<Item> getItems() {
            return items;
        }

        public int getSticker_type() {
            return sticker_type;
        }

        /**
         * The item list is the only settable part, so callers can replace the list while
         * sticker_type keeps the value it arrived with.
         */
        public void setItems(List<Item> items) {
            this.items = items;
        }
    }

    /**
     * Unlike EmojiHotDetailsEntity.Item, this item is keyed by an int id rather than by character
     * and name strings.
     */
    public static class Item implements Serializable{

        private int id;
        private ResourcesBean image;

        public int getId() {
            return id;
        }

        public ResourcesBean getImage() {
            return image;
        }
    }
}
