/*
 * Keeps an album's photos in the public photos list and turns them into adapter rows, with a date
 * title before each new day. loadPhotos fills the list, clearing it on the first page and
 * appending after that. updateFavourite and removePhotos edit the list in place. Each of these
 * then rebuilds every row through buildItems and hands the rows to the view. deleteAlbum removes
 * the whole album through the API, while indexOfItem and extractPhotos skip title rows so that
 * positions count photos only.
 */
package album;

import android.text.TextUtils;

import app.core.DateUtil;
import app.core.DateUtils;
import app.core.RxTransformers;
import app.core.UnreadCountManager;
import app.net.ApiCall;
import app.net.ApiCallback;

import contract.PhotoAlbumDetailView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.AlbumBean;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity;
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumDetailAdapter;

public class PhotoAlbumDetailPresenter2 extends BasePresenter<PhotoAlbumDetailView> {

    /**
     * buildItems compares each photo only with the row just before it, so the order of this list
     * decides where titles fall; photos from day A, day B, day A give three titles.
     */
    public final List<PhotoAlbumDetailEntity.PhotoListBean> photos = new ArrayList<>();

    /**
     * Example: photos from day A, day A, day B become title A, photo, photo, title B, photo; a
     * title row carries the same date as its photo, so the next comparison works the same way
     * after either kind of row.
     */
    private List<PhotoAlbumDetailAdapter.DataItem> buildItems() {
        List<PhotoAlbumDetailAdapter.DataItem> list = new ArrayList<>();
        for (PhotoAlbumDetailEntity.PhotoListBean photo : photos) {
            long date = DateUtil.parseDate(photo.getCreated_at()).getTime();
            // For the first photo, lastDate is 0 (the epoch day), so the list starts with a title
            // unless that photo falls on the epoch day itself.
            long lastDate = list.isEmpty() ? 0 : list.get(list.size() - 1).getCreateDate();
            if (!DateUtils.isSameDay(DateUtils.toDay(date), DateUtils.toDay(lastDate))) {
                list.add(new PhotoAlbumDetailAdapter.DataItem(true, date, null));
            }
            list.add(new PhotoAlbumDetailAdapter.DataItem(false, date, photo));
        }
        return list;
    }

    public void updateFavourite(AlbumBean albumBean, List<Integer> list, boolean isFavourite) {
        for (PhotoAlbumDetailEntity.PhotoListBean photo : photos) {
            // This only changes the local flag; no request is sent here, and ids that are not in
            // photos are ignored.
            if (list.contains(photo.getId())) {
                photo.setIs_favourite(isFavourite);
            }
        }
        // The rows are rebuilt from scratch rather than patched, so title rows stay in step with
        // the photo list.
        List<PhotoAlbumDetailAdapter.DataItem> dataItems = buildItems();
        view.refreshAlbum(albumBean, dataItems);
    }

    public void deleteAlbum(int albumId) {
        dataSource.getApi().deleteAlbum(albumId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            view.onDeleteAlbumSuccess();
                        } else if (baseEntity.getCode() == 404) {
                            // A 404 here gets a fixed message saying the album has already been
                            // deleted, instead of the server's message.
                            view.showToast("当前相册已被删除");
                        } else {
                            view.showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    public void loadPhotos(int type, int page, Integer albumId, String cursor) {
        // An empty or null cursor marks the first page; this flag drives the loading indicator,
        // the clearing of photos and the unread reset.
        final boolean refresh = TextUtils.isEmpty(cursor);
        ApiCall<BaseEntity<PhotoAlbumDetailEntity>> call =
                dataSource.getApi().getPhotoAlbumDetail(type, page, albumId, 0, cursor);
        call.getObservable()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withRefreshLoading(view, call.shouldShowLoading() && refresh))
                .doOnNext(baseEntity -> {
                    // Every photo of a successful page is stamped with that page's next cursor
                    // before the subscriber sees it.
                    if (baseEntity.isSuccess()) {
                        for (PhotoAlbumDetailEntity.PhotoListBean photoListBean : baseEntity.getData().getPhoto_list().getData()) {
                            photoListBean.setCursor(baseEntity.getData().getPhoto_list().getNext_cursor());
                        }
                    }
                })
                .doOnNext(baseEntity -> {
                    // The album's unread count is cleared only when an album id was given, the
                    // response succeeded, this is the first page and it did not come from cache;
                    // cached first pages and later pages leave it alone.
                    if (albumId != null && baseEntity.isSuccess() && refresh && !baseEntity.isCache()) {
                        UnreadCountManager.instance.removeAlbumUnread(albumId);
                    }
                })
                .subscribe(new ApiCallback<BaseEntity<PhotoAlbumDetailEntity>>(disposables, false) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error and a non-404 failed response both end here with the
                        // same refresh flag.
                        view.onPhotosLoadFailed(refresh);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PhotoAlbumDetailEntity> data) {
                        if (data.isSuccess()) {
                            if (refresh) {
                                // Clearing only on refresh keeps earlier pages when paging; after
                                // addAll the whole list is regrouped.
                                photos.clear();
                            }
                            photos.addAll(data.getData().getPhoto_list().getData());
                            List<PhotoAlbumDetailAdapter.DataItem> items = buildItems();
                            view.onPhotosLoaded(refresh, data.getData().getAlbum_info(), items);
                        } else if (data.getCode() == 404) {
                            view.onAlbumNotFound();
                        } else {
                            view.onPhotosLoadFailed(refresh);
                        }
                    }
                });
    }

    /**
     * Returns the photo-only position of dataItem: titles are skipped and not counted. Example:
     * for rows [title, p1, p2, title, p3], p3 gives 2. Rows are compared by identity, and an item
     * that is not found (or is a title) gives the total number of photo rows.
     */
    public int indexOfItem(PhotoAlbumDetailAdapter.DataItem dataItem, List<PhotoAlbumDetailAdapter.DataItem> dataItems) {
        int index = 0;
        for (PhotoAlbumDetailAdapter.DataItem item : dataItems) {
            if (item.isTitle())
                continue;

            if (dataItem == item)
                break;

            index++;
        }
        return index;
    }

    /**
     * Photos come out in row order with titles dropped, so an index from indexOfItem on the same
     * rows points at the matching photo in this list.
     */
    public List<PhotoAlbumDetailEntity.PhotoListBean> extractPhotos(List<PhotoAlbumDetailAdapter.DataItem> dataItems) {
        List<PhotoAlbumDetailEntity.PhotoListBean> list = new ArrayList<>();
        for (PhotoAlbumDetailAdapter.DataItem item : dataItems) {
            if (item.isTitle())
                continue;

            list.add(item.getPhotoListBean());
        }
        return list;
    }

    public void removePhotos(AlbumBean albumBean, List<Integer> ids) {
        Iterator<PhotoAlbumDetailEntity.PhotoListBean> iterator = photos.iterator();
        while (iterator.hasNext()) {
            PhotoAlbumDetailEntity.PhotoListBean photo = iterator.next();
            // Iterator.remove lets entries be dropped during the loop; each removed photo lowers
            // albumBean's count by one, and ids not found change nothing.
            if (ids.contains(photo.getId())) {
                iterator.remove();
                albumBean.setCount(albumBean.getCount() - 1);
            }
        }

        List<PhotoAlbumDetailAdapter.DataItem> dataItems = buildItems();
        view.refreshAlbum(albumBean, dataItems);
    }
}
