/*
 * Loads one album's photos page by page into the public photos list and gives the view adapter
 * rows with a date title before each new day. The request always passes 3 and 1 with the given
 * album and pages only by cursor. An empty cursor marks the first page, which replaces the list,
 * while later pages append. Before the callback regroups the whole list through buildItems, each
 * photo is stamped with its page's next cursor.
 */
package album;

import android.text.TextUtils;

import app.core.DateUtil;
import app.core.DateUtils;
import app.core.RxTransformers;
import app.net.ApiCall;
import app.net.ApiCallback;

import contract.PhotoAlbumPhotoView;

import java.util.ArrayList;
import java.util.List;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity;
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumDetailAdapter;

/** 加载相册照片，并按天插入日期标题 */
public class PhotoAlbumPhotoLoader extends BasePresenter<PhotoAlbumPhotoView> {

    public final List<PhotoAlbumDetailEntity.PhotoListBean> photos = new ArrayList<>();

    /**
     * A title is added whenever a photo's day differs from the row before it; the first photo is
     * compared with 0, so the rows open with a title.
     */
    private List<PhotoAlbumDetailAdapter.DataItem> buildItems() {
        List<PhotoAlbumDetailAdapter.DataItem> list = new ArrayList<>();
        for (PhotoAlbumDetailEntity.PhotoListBean photo : photos) {
            long date = DateUtil.parseDate(photo.getCreated_at()).getTime();
            long lastDate = list.isEmpty() ? 0 : list.get(list.size() - 1).getCreateDate();
            if (!DateUtils.isSameDay(DateUtils.toDay(date), DateUtils.toDay(lastDate))) {
                list.add(new PhotoAlbumDetailAdapter.DataItem(true, date, null));
            }
            list.add(new PhotoAlbumDetailAdapter.DataItem(false, date, photo));
        }
        return list;
    }

    public void loadPhotos(int albumId, String cursor) {
        // An empty or null cursor means the first page: it shows the refresh loading, if the call
        // allows it, and replaces photos instead of appending.
        final boolean refresh = TextUtils.isEmpty(cursor);
        ApiCall<BaseEntity<PhotoAlbumDetailEntity>> call =
                dataSource.getApi().getPhotoAlbumDetail(3, 1, albumId, 0, cursor);
        call.getObservable()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withRefreshLoading(view, call.shouldShowLoading() && refresh))
                .doOnNext(baseEntity -> {
                    // Every photo of a successful page gets that page's next cursor before the
                    // subscriber runs.
                    if (baseEntity.isSuccess()) {
                        for (PhotoAlbumDetailEntity.PhotoListBean photoListBean : baseEntity.getData().getPhoto_list().getData()) {
                            photoListBean.setCursor(baseEntity.getData().getPhoto_list().getNext_cursor());
                        }
                    }
                })
                .subscribe(new ApiCallback<BaseEntity<PhotoAlbumDetailEntity>>(disposables) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both a network error and an unsuccessful response reach the view through
                        // onLoadPhotosFailed with the same refresh flag.
                        view.onLoadPhotosFailed(refresh);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PhotoAlbumDetailEntity> data) {
                        if (data.isSuccess()) {
                            if (refresh) {
                                // Clearing before addAll keeps the first page from stacking onto
                                // old results, while later pages keep what is already loaded.
                                photos.clear();
                            }
                            photos.addAll(data.getData().getPhoto_list().getData());
                            List<PhotoAlbumDetailAdapter.DataItem> items = buildItems();
                            view.onPhotosLoaded(refresh, items);
                        } else {
                            view.onLoadPhotosFailed(refresh);
                        }
                    }
                });
    }
}
