/*
 * Loads and deletes the user's addresses through the data source's API and reports each result to
 * an AddressListView. Both requests run through an async transform and a progress dialog bound to
 * the view, and both subscribe through an ApiCallback that shares the presenter's disposables.
 */
package address

import address2.AddressListView
import app.core.RxTransformers
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.AddressListEntity
import zone.gardazo.gardazo.entity.BaseEntity

class AddressListPresenter : BasePresenter<AddressListView>() {

    fun removeAddress(addressId: Int) {
        dataSource.api().deleteAddress(addressId)
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                override fun onSuccess(t: BaseEntity<*>) {
                    if (t.isSuccess) {
                        // The view gets back the id it asked to delete, not anything read from the
                        // response body.
                        view.onAddressDeleted(addressId)
                    } else {
                        view.showToast(t.message)
                    }
                }
            })
    }

    fun loadAddresses() {
        dataSource.api().addressList
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<AddressListEntity>>(disposables) {
                // A failed flag and an error both end in onAddressListLoadFailed.
                override fun onSuccess(t: BaseEntity<AddressListEntity>) {
                    if (t.isSuccess) {
                        view.onAddressListLoaded(t.data)
                    } else {
                        view.onAddressListLoadFailed()
                    }
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first, then the view is told the load failed.
                    super.onError(e)
                    view.onAddressListLoadFailed()
                }
            })
    }

}
