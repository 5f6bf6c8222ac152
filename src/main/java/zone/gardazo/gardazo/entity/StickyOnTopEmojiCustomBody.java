/*
 * Request body holding the list of ids given to the constructor.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class StickyOnTopEmojiCustomBody {
    private List<Integer> ids;

    public StickyOnTopEmojiCustomBody(List<Integer> ids) {
        this.ids = ids;
    }
}
