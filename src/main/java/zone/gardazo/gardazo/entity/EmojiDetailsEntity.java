/*
 * Read-only sticker response in which items are plain strings rather than objects, as the sample
 * payload above shows. There are no setters, so fields are filled only by reflection.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class EmojiDetailsEntity {

    /**
     * secret_chat_sticker : {"items":["第一节","这是第三个标题","这是第二个标题"],"sticker_type":0}
     */

    private SecretChatSticker secret_chat_sticker;

    public SecretChatSticker getSecret_chat_sticker() {
        return secret_chat_sticker;
    }

    public static class SecretChatSticker {
        /**
         * items : ["第一节","这是第三个标题","这是第二个标题"]
         * sticker_type : 0
         */

        private List<String> items;
        /**
         * Plain int that defaults to 0 when never assigned, the same value the sample shows.
         */
        private int sticker_type;

        public List<String> getItems() {
            return items;
        }

        public int getSticker_type() {
            return sticker_type;
        }
    }
}
