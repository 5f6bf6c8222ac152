/*
 * Sends address create and update requests through the data source's API and reports the outcome
 * to an AddAddressView. Each request runs through an async transform and a progress dialog tied to
 * the view, and its ApiCallback subscription is registered with the presenter's disposables. A
 * response whose isSuccess flag is false is not treated as done: its message is shown as a toast
 * instead.
 */
package address

import address2.AddAddressView
import app.core.RxTransformers
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.AddAddressBody
import zone.gardazo.gardazo.entity.AddAddressEntity
import zone.gardazo.gardazo.entity.BaseEntity

class AddressEditPresenter : BasePresenter<AddAddressView>() {
    fun addAddress(addressBody: AddAddressBody) {
        dataSource.api().addAddress(addressBody)
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<AddAddressEntity>>(disposables) {
                override fun onSuccess(t: BaseEntity<AddAddressEntity>) {
                    if (t.isSuccess) {
                        // Creation hands the view the entity returned by the server, while an
                        // update only signals completion.
                        view.onAddressAdded(t.data)
                    } else {
                        view.showToast(t.message)
                    }
                }
            })
    }

    fun updateAddress(addressId: Int, addressBody: AddAddressBody) {
        dataSource.api().updateAddress(addressId, addressBody)
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                override fun onSuccess(t: BaseEntity<*>) {
                    if (t.isSuccess) {
                        view.onSaveComplete()
                    } else {
                        view.showToast(t.message)
                    }
                }
            })
    }
}
