/*
 * Backs a media viewer: it loads album pages, saves images and videos to the device gallery,
 * deletes a photo and sets its favourite flag. Each request runs through ApiCallback bound to the
 * shared disposables, which reports results to the PhotoViewerView. Progress dialogs come from
 * withProgressDialog or from method-reference pairs, shown in doOnSubscribe and dismissed in
 * doFinally. To save a video, the cache proxy is asked first: a local address is copied into the
 * gallery straight away, and an http address is downloaded.
 */
package album;

import android.net.Uri;

import app.core.MediaFileUtils;
import app.core.AppCacheDirs;
import app.core.RxTransformers;
import app.core.UriUtils;
import app.net.ApiCall;
import app.net.ApiCallback;

import contract.PhotoViewerView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.VideoCache;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.AlbumPhotoFavouriteBody;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.MediaBrowserBean;
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity;

public class PhotoViewerPresenter extends BasePresenter<PhotoViewerView> {

    /**
     * It is static and declared to throw Exception so it fits doOnNext as a consumer; every photo
     * of a successful page gets the same next_cursor, and failed responses are left untouched.
     */
    private static void applyPhotoCursors(BaseEntity<PhotoAlbumDetailEntity> baseEntity) throws Exception {
        if (baseEntity.isSuccess()) {
            for (PhotoAlbumDetailEntity.PhotoListBean photoListBean : baseEntity.getData().getPhoto_list().getData()) {
                photoListBean.setCursor(baseEntity.getData().getPhoto_list().getNext_cursor());
            }
        }
    }

    /**
     * No refresh flag and no local list. Each successful page goes straight to onPhotosLoaded, and
     * onLoadComplete is driven from onDone.
     */
    public void loadPhotos(int type, Integer albumId, String cursor) {
        // A fixed 3 goes first and the caller's type is sent as the second argument, with the
        // album id, 0 and the cursor after it.
        ApiCall<BaseEntity<PhotoAlbumDetailEntity>> call =
                dataSource.getApi().getPhotoAlbumDetail(3, type, albumId, 0, cursor);
        call.getObservable()
                .compose(RxTransformers.asyncTransform())
                .doOnNext(baseEntity -> applyPhotoCursors(baseEntity))
                .subscribe(new ApiCallback<BaseEntity<PhotoAlbumDetailEntity>>(disposables) {

                    @Override
                    public void onDone() {
                        super.onDone();
                        view.onLoadComplete();
                    }

                    @Override
                    public void onSuccess(BaseEntity<PhotoAlbumDetailEntity> data) {
                        if (data.isSuccess()) {
                            // Pages are passed on as they arrive; nothing is kept here, so the
                            // view owns any accumulation.
                            view.onPhotosLoaded(data.getData().getPhoto_list().getData());
                        } else {
                            view.showToast(data.getMessage());
                        }
                    }
                });
    }

    /**
     * The Disposable parameter and the throws clause let this method serve as doOnSubscribe's
     * consumer; the disposable itself is not used.
     */
    public final void showProgress(Disposable disposable) throws Exception {
        view.showProgressDialog();
    }

    /**
     * No parameters and a throws clause let this method serve as doFinally's action, so the dialog
     * closes on success, error or disposal.
     */
    public final void hideProgress() throws Exception {
        view.dismissProgressDialog();
    }

    /**
     * Local media is added to the gallery directly. Remote media is downloaded first, with the
     * dialog shown on subscribe and dismissed in doFinally.
     */
    public void saveImage(MediaBrowserBean mediaBrowserBean) {
        // Local media goes to the gallery at once, with no dialog and no toast.
        if (mediaBrowserBean.isLocalMedia()) {
            MediaFileUtils.addToGallery(context, new File(mediaBrowserBean.localPath));
        } else {
            // The remote URL is downloaded with a dialog that opens on subscribe and closes in
            // doFinally; only success shows a toast, and errors are left to ApiCallback.
            AppCacheDirs.downloadRemote(context, mediaBrowserBean.resourcesBean.getUrl())
                    .doOnSubscribe(this::showProgressRemote)
                    .doFinally(this::hideProgressRemote)
                    .subscribe(new ApiCallback<String>(disposables) {

                        @Override
                        public void onSuccess(String s) {
                            view.showToast("文件已保存至相册");
                        }
                    });
        }
    }

    /**
     * Same shape as showProgress so that it fits doOnSubscribe in the remote image download.
     */
    public final void showProgressRemote(Disposable disposable) throws Exception {
        view.showProgressDialog();
    }

    public final void hideProgressRemote() throws Exception {
        view.dismissProgressDialog();
    }

    /**
     * Same shape as showProgress so that it fits doOnSubscribe in the cached video download.
     */
    public final void showProgressSave(Disposable disposable) throws Exception {
        view.showProgressDialog();
    }

    public final void hideProgressSave() throws Exception {
        view.dismissProgressDialog();
    }

    public final void saveLocalVideo(String filePath) {
        // Saving counts as done only when a File comes back and it exists; a null result or a
        // missing file shows the failure toast.
        File savedFile = MediaFileUtils.saveToGallery(context, new File(filePath));
        if (savedFile != null && savedFile.exists()) {
            view.showToast("文件已保存至相册");
        } else {
            view.showToast("保存失败");
        }
    }

    public void saveVideo(MediaBrowserBean mediaBrowserBean) {
        if (mediaBrowserBean.isLocalMedia()) {
            saveLocalVideo(mediaBrowserBean.localPath);
        } else {
            String url = mediaBrowserBean.resourcesBean.getUrl();
            // 已缓存时返回本地地址，否则返回 http 地址
            String localPath = VideoCache.getInstance().getProxy(context.getApplicationContext()).getProxyUrl(url, true);
            // A prefix check on "http" also matches https, and anything else is treated as a local
            // URI and turned into a File.
            if (localPath.startsWith("http")) {
                AppCacheDirs.downloadCached(context, localPath)
                        .doOnSubscribe(this::showProgressSave)
                        .doFinally(this::hideProgressSave)
                        .subscribe(new ApiCallback<String>(disposables) {

                            @Override
                            public void onSuccess(String s) {
                                view.showToast("文件已保存至相册");
                            }
                        });
            } else {
                // The proxy's local address is parsed as a Uri, resolved to a file and then saved
                // through the same path as local media.
                File f = UriUtils.getFile(context, Uri.parse(localPath));
                saveLocalVideo(f.getAbsolutePath());
            }
        }
    }

    public void deletePhoto(String albumId, String photoId) {
        // The dialog opens on subscribe and closes in doFinally, so it is dismissed on success,
        // error or disposal.
        dataSource.getApi().deleteAlbumPhoto(albumId, photoId)
                .compose(RxTransformers.asyncTransform())
                .doOnSubscribe(this::showProgress)
                .doFinally(this::hideProgress)
                .subscribe(new ApiCallback<BaseEntity>(disposables) {

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            // The view receives the id as an int, so photoId must be numeric;
                            // parseInt throws otherwise.
                            view.onPhotoDeleted(Integer.parseInt(photoId));
                        } else if (baseEntity.getCode() == 41221) {
                            view.showToast("当前图片已被删除");
                        } else {
                            view.showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    public void setFavourite(boolean favourite, int photoId) {
        // The request body takes a list of ids, so the single photo is wrapped in a one-element
        // list.
        List<Integer> list = new ArrayList<>();
        list.add(photoId);

        AlbumPhotoFavouriteBody body = new AlbumPhotoFavouriteBody(list, favourite);
        dataSource.getApi().updateAlbumPhotoFavourite(body)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            // The view is given back the requested state and id as sent, not
                            // values read from the response.
                            view.onFavoriteChanged(favourite, photoId);
                        } else {
                            view.showToast(baseEntity.getMessage());
                        }
                    }
                });
    }
}
