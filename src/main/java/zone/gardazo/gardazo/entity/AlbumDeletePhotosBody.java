package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * Body of deleteAlbumPhotos.
 */
public class AlbumDeletePhotosBody {
    public List<Integer> photo_ids;
}
