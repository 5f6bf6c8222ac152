/*
 * Shows one photo album: it loads the album's photos into photoList and gives the view a list with
 * a date divider before each run of same-day photos. It also sends delete, favourite and move
 * requests and reports each result to the view through a matching callback. The network requests
 * run through asyncTransform and the progress dialog transformer, then subscribe with an
 * ApiCallback built on the presenter's disposables. photoList is the shared state. loadAlbumPhotos
 * replaces it on each successful load, and saveImages looks up ids only there, so saving needs a
 * successful load first.
 */
package album

import album.view.PhotoAlbumDetailView
import app.core.AppCacheDirs
import app.core.DateUtil
import app.core.DateUtils
import app.core.Logger
import app.core.RxTransformers
import app.net.ApiCallback
import io.reactivex.Observable
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.AlbumDeletePhotosBody
import zone.gardazo.gardazo.entity.AlbumPhotoFavouriteBody
import zone.gardazo.gardazo.entity.AlbumPhotosMoveBody
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumDetailAdapter

/**
 * 相册详情页面的Presenter
 */
class PhotoAlbumDetailPresenter : BasePresenter<PhotoAlbumDetailView>() {

    /**
     * Holds the photos from the last successful load, in the order the server returned them.
     * buildGroupedList and saveImages both read it.
     */
    private val photoList = ArrayList<PhotoAlbumDetailEntity.PhotoListBean>()//照片列表

    //获取按照时间分组后的照片列表
    private fun buildGroupedList(): MutableList<PhotoAlbumDetailAdapter.DataItem> {
        // Walks photoList in order and compares each photo's day with the createDate of the last
        // item added, adding a divider when the days differ. Photos are grouped only when same-day
        // photos are adjacent. For photos on days A, A, B the result is divider A, photo, photo,
        // divider B, photo.
        val result = ArrayList<PhotoAlbumDetailAdapter.DataItem>()

        for (photoBean in photoList) {
            val date = DateUtil.parseDate(photoBean.created_at)
            val time = date.time

            //前一个的拍摄时间 与 当前的不是同一天，添加一个时间分割线
            val previousDateTime = if (result.isEmpty()) 0L else result[result.size - 1].createDate
            val previousDate = DateUtils.toDay(previousDateTime)
            if (!DateUtils.isSameDay(DateUtils.toDay(time), previousDate)) {
                result.add(PhotoAlbumDetailAdapter.DataItem(true, time, null))//日期分割线
            }

            //添加照片
            result.add(PhotoAlbumDetailAdapter.DataItem(false, time, photoBean))

        }
        return result
    }


    //删除相册中的照片
    fun deletePhotos(albumId: Int, ids: List<Int>) {
        val body = AlbumDeletePhotosBody()
        body.photo_ids = ids
        dataSource.api().deleteAlbumPhotos(albumId.toString(), body)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        // A 404 code means the album itself is gone, so it goes to onAlbumDeleted
                        // instead of a toast. Any other failure shows the server message.
                        if (baseEntity.isSuccess) {
                            view.onDeleteSuccess()
                        } else if (baseEntity.code == 404) {
                            view.onAlbumDeleted()
                        } else {
                            view.showToast(baseEntity.message)
                        }
                    }
                })
    }

    fun favouritePhotos(ids: List<Int>) {
        dataSource.api().updateAlbumPhotoFavourite(AlbumPhotoFavouriteBody(ids, true))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            view.onFavoriteSuccess()
                        } else {
                            view.showToast(baseEntity.getMessage())
                        }
                    }
                })
    }

    //加载相册中的图片
    fun loadAlbumPhotos(cacheMode: Int, albumId: Int?) {
        // Asks for the album detail with the given cache mode. Network errors and unsuccessful
        // responses other than 404 both end in onLoadError, and a 404 goes to onAlbumDeleted.
        dataSource.api().getPhotoAlbumDetail(cacheMode, 1, albumId, 1, null)
                .toObservable()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<PhotoAlbumDetailEntity>>(disposables, false) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.onLoadError()
                    }

                    override fun onSuccess(entity: BaseEntity<PhotoAlbumDetailEntity>) {
                        if (entity.isSuccess) {
                            // The list is cleared before it is refilled, so photos from an earlier
                            // load do not stay behind and the ids saveImages can find match what
                            // the view shows.
                            photoList.clear()
                            photoList.addAll(entity.data.photo_list.data)
                            val datum = buildGroupedList()
                            view.onPhotosLoaded(datum)
                        } else if (entity.code == 404) {
                            view.onAlbumDeleted()
                        } else {
                            view.onLoadError()
                        }
                    }
                })
    }

    fun movePhotos(ids: List<Int>, albumId: Int, selectedAlbumId: Int) {
        // The body carries the photo ids, the current album and the target album. A failure passes
        // the code and message to showError, with a null message replaced by an empty string.
        dataSource.api().moveAlbumPhotos(AlbumPhotosMoveBody(ids, albumId, selectedAlbumId))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            view.onMoveSuccess()
                        } else {
                            view.showError(baseEntity.code, baseEntity.message ?: "")
                        }
                    }
                })
    }

    /**
     * 保存图片
     */
    fun saveImages(ids: List<Int>) {
        // Only ids present in photoList are saved; ids missing from the last load are dropped
        // without notice. The selected photos are fetched in reverse list order, and each emitted
        // value is only logged.
        val selectedPhotos = photoList.filter { ids.contains(it.id) }
        Observable.fromIterable(selectedPhotos.reversed())
                .flatMap { AppCacheDirs.getImage(context, it.resource.url) }
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<String>(disposables) {
                    // Only a toast is shown here. onSaveSuccess is called only from onComplete.
                    override fun onError(e: Throwable?) {
                        view.showToast("保存失败")
                    }

                    override fun onSuccess(value: String?) {
                        Logger.log(value.toString())
                    }

                    // onComplete fires once, after every selected image has been emitted, so
                    // onSaveSuccess comes only after all fetches finish. With no matching ids, the
                    // stream completes at once and still reports success.
                    override fun onComplete() {
                        super.onComplete()
                        view.onSaveSuccess()
                    }
                })
    }


}
