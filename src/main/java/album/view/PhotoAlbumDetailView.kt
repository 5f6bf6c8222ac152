package album.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumDetailAdapter

/**
 * Batch management of an album's photos: the loaded photos and each action's outcome.
 */
interface PhotoAlbumDetailView : BaseView {
    fun onPhotosLoaded(data: MutableList<PhotoAlbumDetailAdapter.DataItem>)
    fun onLoadError()
    fun onAlbumDeleted()
    fun onFavoriteSuccess()
    fun onDeleteSuccess()
    fun onMoveSuccess()
    fun onSaveSuccess()
    fun showError(code: Int, msg: String)
}
