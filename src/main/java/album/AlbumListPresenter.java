/*
 * Creates albums and loads a paginated album list for an AlbumListView. loadAlbums works out from
 * the cursor whether this is the first page. Before the callback runs, applyAlbumCursors stamps
 * each album with the page's next cursor, and the view is then told whether to replace or append.
 * After a successful create, createAlbum calls loadAlbums with type 3 and a null cursor, so a new
 * album always triggers a first-page reload. Creations made while in guest mode are counted in
 * Prefs.
 */
package album;

import android.text.TextUtils;

import app.core.PrefKeys;
import app.core.Prefs;
import app.core.RxTransformers;
import app.core.UserSession;
import app.net.ApiCall;
import app.net.ApiCallback;

import contract.AlbumListView;

import java.util.List;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.AlbumBean;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.CreateAlbumBody;
import zone.gardazo.gardazo.entity.PaginateBean;

public class AlbumListPresenter extends BasePresenter<AlbumListView> {

    /**
     * On success, the counter is bumped only when UserSession.isGuest() is true. The list
     * is then reloaded from the first page of type 3.
     */
    public void createAlbum(String albumName) {
        dataSource.getApi().createAlbum(new CreateAlbumBody(albumName))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            if (UserSession.isGuest()) {
                                // This reads the counter, adds one and writes it back, with 0 as
                                // the default when unset: the first guest creation stores 1 and
                                // the second stores 2.
                                Prefs.putInt(PrefKeys.GUEST_CREATE_PHOTO_ALBUM_TIMES, Prefs.getInt(PrefKeys.GUEST_CREATE_PHOTO_ALBUM_TIMES, 0) + 1);
                            }
                            loadAlbums(3, null);
                        } else {
                            view.showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    public void loadAlbums(int type, String cursor) {
        // A null or empty cursor means the first page. The flag tells the view whether to
        // replace or append, and only the first page shows the refresh loading.
        final boolean refresh = TextUtils.isEmpty(cursor);
        ApiCall<BaseEntity<PaginateBean<AlbumBean>>> call =
                dataSource.getApi().getAlbums(type, cursor);
        // The refresh loading shows only when this is the first page and the call also reports
        // that loading should be shown, so later pages load without it.
        call.getObservable()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withRefreshLoading(view, refresh && call.shouldShowLoading()))
                .doOnNext(baseEntity -> applyAlbumCursors(baseEntity))
                .subscribe(new ApiCallback<BaseEntity<PaginateBean<AlbumBean>>>(disposables, false) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Base error handling runs first, then the refresh flag tells the view
                        // whether the first page or a later page failed.
                        view.onLoadFailed(refresh);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PaginateBean<AlbumBean>> data) {
                        if (data.isSuccess()) {
                            // On success the response and its page object are dereferenced without
                            // null checks.
                            List<AlbumBean> list = data.getData().getData();

                            view.showAlbums(refresh, list);
                        } else {
                            view.showToast(data.getMessage());
                        }
                    }
                });
    }

    /**
     * It is static and declared to throw Exception so it fits doOnNext as a consumer; every album
     * of a successful page gets the same next_cursor, failed responses are left untouched, and an
     * empty page changes nothing.
     */
    public static void applyAlbumCursors(BaseEntity<PaginateBean<AlbumBean>> baseEntity) throws Exception {
        if (baseEntity.isSuccess()) {
            for (AlbumBean album : baseEntity.getData().getData()) {
                album.setCursor(baseEntity.getData().getNext_cursor());
            }
        }
    }
}
