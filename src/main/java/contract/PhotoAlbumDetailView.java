package contract;

import java.util.List;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.AlbumBean;
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumDetailAdapter;

/**
 * The album page: its photos grouped by date, rebuilt after a local edit or loaded, and the album's
 * removal.
 */
public interface PhotoAlbumDetailView extends BaseView {
    void refreshAlbum(AlbumBean albumBean, List<PhotoAlbumDetailAdapter.DataItem> dataItems);

    void onPhotosLoaded(boolean isRefresh, AlbumBean albumBean, List<PhotoAlbumDetailAdapter.DataItem> dataItems);

    void onPhotosLoadFailed(boolean isRefresh);

    void onAlbumNotFound();

    void onDeleteAlbumSuccess();
}
