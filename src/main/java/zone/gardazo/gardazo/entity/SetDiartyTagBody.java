/*
 * Request body carrying a single tag id.
 */
package zone.gardazo.gardazo.entity;

public class SetDiartyTagBody {

    private int tag_id;

    public SetDiartyTagBody(int tag_id) {
        this.tag_id = tag_id;
    }

}
