/*
 * Read-only sticker response in which each item has a character string, a name and a ResourcesBean
 * image. It has the same outer shape as the other emoji entities but richer items, and none of its
 * classes implement Serializable.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class EmojiHotDetailsEntity {

    private SecretChatSticker secret_chat_sticker;

    public SecretChatSticker getSecret_chat_sticker() {
        return secret_chat_sticker;
    }

    public static class SecretChatSticker {

        private List<Item> items;
        private int sticker_type;

        public List<Item> getItems() {
            return items;
        }

        public int getSticker_type() {
            return sticker_type;
        }
    }

    /**
     * These nested classes are distinct types from the same-named ones in the other emoji
     * entities, so instances are not interchangeable between them.
     */
    public static class Item {

        private String character;
        private ResourcesBean image;
        private String name;

        public String getCharacter() {
            return character;
        }

        public ResourcesBean getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
