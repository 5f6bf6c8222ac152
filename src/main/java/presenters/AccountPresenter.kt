/*
 * Requests two account actions over the user API and reports back through the view: sending a
 * password-reset SMS code to the phone stored in the session, and cancelling the account. Each
 * call goes through asyncTransform and a progress dialog, adds its subscription to the shared
 * disposables, and on an unsuccessful response shows the server message as a toast.
 */
package presenters

import app.core.UserSession
import app.core.RxTransformers.asyncTransform
import app.core.RxTransformers.withProgressDialog
import app.net.ApiCallback
import views.AccountView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.CancelAccountEntity
import zone.gardazo.gardazo.entity.GetSmsCodeEntity
import zone.gardazo.gardazo.entity.SmsCodeBody
import zone.gardazo.gardazo.login.ui.LoginActivity

class AccountPresenter : BasePresenter<AccountView>() {
    fun sendResetSmsCode() {

        val userInfoEntity = UserSession.getUserDetail()
        // Without stored user details or an area code the method returns before any request is
        // made or any dialog is shown.
        val code = userInfoEntity?.phone_area_code ?: return
        val phone = UserSession.getUserDetail()?.phone ?: return

        val body = SmsCodeBody("forget_pwd_self", code, phone)

        dataSource.userApi().requestSmsCode(body)
            .compose(asyncTransform())
            .compose(withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<GetSmsCodeEntity>>(disposables) {
                override fun onNext(t: BaseEntity<GetSmsCodeEntity>) {
                    if (t.isSuccess) {
                        view.goToVerifyCode()
                    } else view.showToast(t.message)
                }
            })
    }

    fun cancelAccount() {
        dataSource
            .userApi()
            .destroyAccount()
            .compose(asyncTransform())
            .compose(withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<CancelAccountEntity>>(disposables) {
                override fun onNext(t: BaseEntity<CancelAccountEntity>) {
                    if (t.isSuccess){
                        // A successful cancellation opens the login screen with the cancel-account
                        // flag set to true.
                        LoginActivity.startWithCancelAccount(context,true)
                    }else{
                        view.showToast(t.message)
                    }
                }
            })
    }
}
