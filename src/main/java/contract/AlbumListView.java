package contract;

import java.util.List;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.AlbumBean;

/**
 * An album list page: a loaded page of albums (replacing the list when isRefresh) or a failed load.
 */
public interface AlbumListView extends BaseView {
    void onLoadFailed(boolean isRefresh);

    void showAlbums(boolean isRefresh, List<AlbumBean> albums);
}
