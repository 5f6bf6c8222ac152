/*
 * Loads the user's albums page by page and creates new albums, reporting results to AlbumListView.
 * A null or empty cursor means a refresh of the first page, and any other cursor loads the next
 * page. Creating an album starts a refresh, so the new album reaches the view through the same
 * load path.
 */
package album

import contract.AlbumListView
import android.text.TextUtils
import app.core.RxTransformers
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.AlbumBean
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.CreateAlbumBody
import zone.gardazo.gardazo.entity.PaginateBean

/**
 * 相册列表页面Presenter
 */
class PhotoAlbumListPresenter : BasePresenter<AlbumListView>() {

    /**
     * On success the list is reloaded from the first page with cache mode 3 rather than adding the
     * album locally. On failure only the server message is shown.
     */
    fun createAlbum(albumName: String?) {
        dataSource.api().createAlbum(CreateAlbumBody(albumName))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            loadAlbums(3, null)
                        } else {
                            view.showToast(baseEntity.message)
                        }

                    }
                })
    }

    fun loadAlbums(cacheMode: Int, cursor: String?) {
        // isRefresh is true for a null or empty cursor. It tells the view whether to replace or
        // append on success and which state to reset on failure.
        val isRefresh = TextUtils.isEmpty(cursor)

        val request = dataSource.api().getAlbums(cacheMode, cursor)
        // The refresh loading indicator shows only for a first-page load when the request itself
        // allows it. Later pages load without it.
        request.toObservable()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withRefreshLoading(view, isRefresh && request.shouldShowLoading()))
                .doOnNext { entity ->
                    //给列表中的每一项设置下一页的cursor
                    if (entity.isSuccess) {
                        // This runs before onSuccess, so every album given to the view already
                        // carries the next_cursor of its page. The next page can then be requested
                        // from any loaded item.
                        for (data in entity.data.data) {
                            data.cursor = entity.data.next_cursor
                        }
                    }
                }
                .subscribe(object : ApiCallback<BaseEntity<PaginateBean<AlbumBean>>>(disposables, false) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.onLoadFailed(isRefresh)
                    }

                    override fun onSuccess(photoAlbumListEntityBaseEntity: BaseEntity<PaginateBean<AlbumBean>>) {
                        if (photoAlbumListEntityBaseEntity.isSuccess) {
                            view.showAlbums(isRefresh, photoAlbumListEntityBaseEntity.data.data)
                        } else {
                            view.showToast(photoAlbumListEntityBaseEntity.message)
                        }
                    }
                })
    }


}
