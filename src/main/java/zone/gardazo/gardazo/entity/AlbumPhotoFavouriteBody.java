/*
 * Request body that marks or unmarks a list of photo ids as favourite in one call.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class AlbumPhotoFavouriteBody {
    public List<Integer> ids;
    public boolean is_favourite;

    public AlbumPhotoFavouriteBody(List<Integer> ids, boolean is_favourite) {
        this.ids = ids;
        this.is_favourite = is_favourite;
    }
}
