package presenter

import app.core.RxTransformers
import app.net.ApiCallback
import contract.DesktopImageWonderfulView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.DesktopImagesEntity

/**
 * Pages through the couple's widget photos (both sides' shares, owner type 4) and deletes one.
 */
class DesktopImageWonderfulPresenter : BasePresenter<DesktopImageWonderfulView>() {
    fun loadImages(cursor: String?) {
        val isRefresh = cursor == null
        dataSource.api().getDesktopImages(4, cursor)
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<DesktopImagesEntity>>(disposables, false) {
                override fun onSuccess(entity: BaseEntity<DesktopImagesEntity>) {
                    view.hideLoading()
                    if (entity.isSuccess) view.showImages(isRefresh, entity.data) else view.showError(isRefresh)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.hideLoading()
                    view.showError(isRefresh)
                }
            })
    }

    fun deleteImage(id: Int) {
        dataSource.api().deleteDesktopShare(id)
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                override fun onSuccess(entity: BaseEntity<*>) {
                    if (entity.isSuccess) view.onImageDeleted() else view.showToast(entity.message)
                }
            })
    }
}
