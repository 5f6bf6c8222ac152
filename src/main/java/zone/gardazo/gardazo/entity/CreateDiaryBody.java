/*
 * Mutable body for creating a diary, filled through setters and read back through getters. The
 * boxed fields album_id, set_private, tag_id and visible_at let a caller leave those values as
 * null, while resources is a plain int array kept by reference.
 */
package zone.gardazo.gardazo.entity;

public class CreateDiaryBody {

    public Integer getAlbum_id() {
        return album_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public String getLocation_detail() {
        return location_detail;
    }

    public int[] getResources() {
        return resources;
    }

    public Integer getTag_id() {
        return tag_id;
    }

    public String getType() {
        return type;
    }

    public Long getVisible_at() {
        return visible_at;
    }

    /**
     * setAlbum_id(int) autoboxes into the Integer field, so it can never store null. Only the
     * Integer overload further down can clear it.
     */
    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocation_detail(String location_detail) {
        this.location_detail = location_detail;
    }

    public void setResources(int[] resources) {
        this.resources = resources;
    }

    public void setTag_id(Integer tag_id) {
        this.tag_id = tag_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisible_at(Long visible_at) {
        this.visible_at = visible_at;
    }

    /**
     * set_private has no getter and takes a primitive boolean, so the field stays null until this
     * is called and is non-null afterwards.
     */
    public void set_private(boolean set_private) {
        this.set_private = set_private;
    }

    private Integer album_id;
    private String client_id;
    private String content;
    private String location;
    private String location_detail;
    private int[] resources;
    private Boolean set_private;
    private Integer tag_id;
    private String type;
    private Long visible_at;

    /**
     * Overload resolution picks this version for Integer or null arguments and the int version for
     * int values. Passing null here is the way to clear album_id.
     */
    public void setAlbum_id(Integer album_id) {
        this.album_id = album_id;
    }
}
