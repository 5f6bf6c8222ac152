/*
 * Asks the server to send a code for changing the phone number to the given country code and
 * phone, then moves the view to code entry on success or shows the server message otherwise,
 * behind a progress dialog.
 */
package presenters

import app.core.RxTransformers.asyncTransform
import app.core.RxTransformers.withProgressDialog
import app.net.ApiCallback
import views.VerificationCodeView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.SendVerificationCodeBody

class VerificationCodePresenter : BasePresenter<VerificationCodeView>() {

    fun sendVerificationCode(countryCode: Int, phone: String) {
        // The values go into the body as given; nothing is checked here.
        val body = SendVerificationCodeBody(countryCode, phone)
        dataSource.userApi().sendChangePhoneCode(body)
                .compose(asyncTransform())
                .compose(withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<out Any>>(disposables) {
                    override fun onNext(getSmsCodeEntity: BaseEntity<out Any>) {
                        if (getSmsCodeEntity.isSuccess) {
                            view.goToVerifyCode()
                        } else {
                            view.showToast(getSmsCodeEntity.message)
                        }
                    }
                })

    }

}
