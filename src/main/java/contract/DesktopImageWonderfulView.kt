package contract

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.DesktopImagesEntity

/**
 * The gallery of sent and received widget photos: a loaded page, a failed load, a deleted photo.
 */
interface DesktopImageWonderfulView : BaseView {
    fun showImages(isRefresh: Boolean, desktopImagesEntity: DesktopImagesEntity)
    fun showError(isRefresh: Boolean)
    fun hideLoading()
    fun onImageDeleted()
}
