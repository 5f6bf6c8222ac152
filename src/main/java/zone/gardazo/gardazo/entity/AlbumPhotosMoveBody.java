/*
 * Request body that moves the listed photo ids from album old_photo_album_id into album
 * photo_album_id. The constructor sets all three values.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class AlbumPhotosMoveBody {
    public List<Integer> ids;
    public int old_photo_album_id;
    public int photo_album_id;

    public AlbumPhotosMoveBody(List<Integer> ids, int old_photo_album_id, int photo_album_id) {
        this.ids = ids;
        this.old_photo_album_id = old_photo_album_id;
        this.photo_album_id = photo_album_id;
    }
}
