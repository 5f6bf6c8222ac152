/*
 * Request body naming a target album id and a description, with plain getters and setters. The
 * description stays null until it is set.
 */
package zone.gardazo.gardazo.entity;

public class AlbumUploadPhotoBody {
    private int album_id;
    private String description;

    public int getAlbum_id() {
        return album_id;
    }

    public String getDescription() {
        return description;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
