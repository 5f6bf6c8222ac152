package contract;

import java.util.List;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumDetailAdapter;

/**
 * The cover picker: a page of the album's photos grouped by day, or a failed load.
 */
public interface PhotoAlbumPhotoView extends BaseView {
    void onLoadPhotosFailed(boolean isFirstPage);

    void onPhotosLoaded(boolean isFirstPage, List<PhotoAlbumDetailAdapter.DataItem> photos);
}
