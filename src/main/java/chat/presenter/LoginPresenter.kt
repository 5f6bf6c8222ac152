/*
 * Loads the login records from the network service and hands them to LoginRecordView. The request
 * runs through the async transformer and then a progress-dialog transformer bound to the view, and
 * the subscription is registered with the presenter's disposables.
 */
package chat.presenter

import app.core.RxTransformers
import app.net.ApiCallback
import chat.view.LoginRecordView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.LoginRecordEntity

class LoginPresenter : BasePresenter<LoginRecordView>() {
    fun loadLoginRecords() {
        dataSource
            .getService()
            .getLoginRecords()
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<LoginRecordEntity>>(disposables) {
                override fun onError(e: Throwable) {
                    // The base callback handles the error first. The view then shows its reload
                    // layout.
                    super.onError(e)
                    view.onLoginRecordLoadFailed()
                }

                override fun onSuccess(t: BaseEntity<LoginRecordEntity>) {
                    // A response can arrive without an error but with a failure flag, and that
                    // case takes the same failure path on the view.
                    if (t.isSuccess) {
                        view.onLoginRecordLoaded(t.data)
                    } else {
                        view.onLoginRecordLoadFailed()
                    }
                }
            })
    }
}
