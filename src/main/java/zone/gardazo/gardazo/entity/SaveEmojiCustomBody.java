/*
 * Request body carrying one URL for saving a custom emoji.
 */
package zone.gardazo.gardazo.entity;

public class SaveEmojiCustomBody {
    private String url;

    public SaveEmojiCustomBody(String url) {
        this.url = url;
    }
}
