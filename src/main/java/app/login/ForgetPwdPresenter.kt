/*
 * Asks the server for an SMS code in the forgot-password flow and moves the CountdownView on once
 * it is sent. sendSmsCode always uses the event "forget_pwd_self" with the given area code and
 * phone. It runs the request through the async and progress-dialog transformers in that order,
 * then subscribes an ApiCallback built on the presenter's disposables.
 */
package app.login

import countdown.CountdownView
import app.net.ApiCallback
import app.core.RxTransformers
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.GetSmsCodeEntity
import zone.gardazo.gardazo.entity.SmsCodeBody

class ForgetPwdPresenter : BasePresenter<CountdownView>() {
    fun sendSmsCode(areaCode: Int, phone: String?) {
        val body = SmsCodeBody("forget_pwd_self", areaCode, phone)
        val observable = dataSource.userApi().requestSmsCode(body)
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog<BaseEntity<GetSmsCodeEntity>>(view))
        observable.subscribe(object : ApiCallback<BaseEntity<GetSmsCodeEntity>>(disposables) {
            override fun onResult(getSmsCodeEntityBaseEntity: BaseEntity<GetSmsCodeEntity>) {
                // Only a successful response reaches goToVerifyCode. Otherwise the server's message
                // is shown as a toast.
                if (getSmsCodeEntityBaseEntity.isSuccess()) {
                    view.goToVerifyCode()
                } else {
                    view.showToast(getSmsCodeEntityBaseEntity.getMessage())
                }
            }
        })
    }
}
