package contract;

import zone.gardazo.gardazo.base.BaseView;

/**
 * The album edit page: the album's name and cover were saved.
 */
public interface AlbumCoverView extends BaseView {
    void onUpdateSuccess();
}
