/*
 * Body carrying the list of custom emoji ids to delete; the list is stored by reference, not
 * copied.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class DeleteEmojiCustomBody {

    private List<Integer> ids;

    public DeleteEmojiCustomBody(List<Integer> ids){
        this.ids = ids;
    }
}
