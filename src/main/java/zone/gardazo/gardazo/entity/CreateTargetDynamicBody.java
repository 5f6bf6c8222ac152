/*
 * Body pairing a photo id with a summary, fixed at construction. It has no getters, so the fields
 * are read only by reflection.
 */
package zone.gardazo.gardazo.entity;

public class CreateTargetDynamicBody {
    private int photo_id;
    private String summary;

    public CreateTargetDynamicBody(int photo_id, String summary) {
        this.photo_id = photo_id;
        this.summary = summary;
    }
}
