package contract;

import java.util.List;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity;

/**
 * The photo pager: pages of photos, the end of a load, a deleted photo and a changed favourite.
 */
public interface PhotoViewerView extends BaseView {
    void onFavoriteChanged(boolean isFavorite, int photoId);

    void onPhotoDeleted(int photoId);

    void onPhotosLoaded(List<PhotoAlbumDetailEntity.PhotoListBean> photoList);

    void onLoadComplete();
}
