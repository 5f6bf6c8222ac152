package zone.gardazo.gardazo.entity;

/**
 * Body of updateAlbum: name and cover photo.
 */
public class UpdateAlbumBody {
    private final String name;
    private final Integer cover_photo_id;

    public UpdateAlbumBody(String name, Integer cover_photo_id) {
        this.name = name;
        this.cover_photo_id = cover_photo_id;
    }
}
