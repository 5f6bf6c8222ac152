/*
 * Base presenter for the login screens. Each login method builds a LoginBody of one type, and the
 * shared login step adds the device model and calls the API on a background thread behind a
 * progress dialog. On success it stores the token, clears the guest flag, remembers the phone when
 * one was given, starts loading the user's info and restarts into MainActivity. The SMS-code
 * request and the password reset use the same async-plus-dialog chain. Every server refusal is
 * shown as a toast with the server's message.
 */
package app.login

import android.content.Intent
import android.os.Build
import app.core.PrefKeys
import app.core.Prefs
import app.core.UserSession
import app.core.RxTransformers
import app.im.IMManager
import app.net.ApiCallback
import countdown.CountdownView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.GetSmsCodeEntity
import zone.gardazo.gardazo.entity.LoginBody
import zone.gardazo.gardazo.entity.LoginEntity
import zone.gardazo.gardazo.entity.ResetPwdBody
import zone.gardazo.gardazo.entity.SmsCodeBody
import zone.gardazo.gardazo.main.ui.MainActivity

/**
 * Base of the login screens: sends the login SMS code and logs in by SMS code, password or the
 * one-click token. A successful login stores the token and opens Home in a new task.
 */
open class LoginPresenter<V : BaseView> : BasePresenter<V>() {

    /** The login screen is where a logged-out session lands: the old token, user data and IM login go. */
    fun setup() {
        // An empty string is written as the token; the key is not removed.
        Prefs.putString(PrefKeys.AUTHORIZATION, "")
        UserSession.clearSession()
        IMManager.messageManager.logout2()
    }

    fun sendLoginCode(areaCode: Int, phone: String) {
        // The "login" purpose asks for a login code. On success the view is cast to CountdownView,
        // so a screen using this must implement it or a ClassCastException follows.
        dataSource.userApi().requestSmsCode(SmsCodeBody("login", areaCode, phone))
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<GetSmsCodeEntity>>(disposables) {
                override fun onNext(t: BaseEntity<GetSmsCodeEntity>) {
                    if (t.isSuccess) (view as CountdownView).onLoginCodeSent(t.message)
                    else view.showToast(t.message)
                }
            })
    }

    fun loginByPassword(areaCode: Int, phone: String, password: String) {
        // Each login form sets only the fields its type needs. The one-click body carries no
        // phone, and that decides the saving step in login.
        login(LoginBody().apply { type = "password"; phone_area_code = areaCode; this.phone = phone; this.password = password })
    }

    fun loginBySmsCode(areaCode: Int, phone: String, code: String) {
        login(LoginBody().apply { type = "sms"; phone_area_code = areaCode; this.phone = phone; this.code = code })
    }

    fun loginWithToken(token: String?) {
        login(LoginBody().apply { type = "one_click"; this.token = token })
    }

    private fun login(body: LoginBody) {
        // Build.MODEL is added here so every login type sends it.
        body.device_name = Build.MODEL
        dataSource.userApi().login(body)
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<LoginEntity>>(disposables) {
                override fun onNext(t: BaseEntity<LoginEntity>) {
                    // A refused login returns before anything is stored, so the logged-out state
                    // that setup left stays in place.
                    if (!t.isSuccess) {
                        view.showToast(t.message)
                        return
                    }
                    Prefs.putString(PrefKeys.AUTHORIZATION, t.data.token)
                    Prefs.putBoolean(PrefKeys.GUEST, false)
                    // Only password and SMS logins set phone, so a one-click login leaves the last
                    // remembered phone as it was.
                    if (body.phone != null) {
                        Prefs.putInt(PrefKeys.LAST_LOGIN_PHONE_COUNTRY_CODE, body.phone_area_code)
                        Prefs.putString(PrefKeys.LAST_LOGIN_PHONE, body.phone)
                    }
                    UserSession.fetchUserInfo()
                    val intent = Intent(context, MainActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK drops the login screens from the back
                    // stack, so Back from Home can't return to them.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)
                }
            })
    }

    /** Sets a new password with a checked SMS code; [onDone] runs after the server took it. */
    fun resetPassword(areaCode: Int, phone: String, code: String, password: String, confirmation: String, onDone: () -> Unit) {
        // The password and its confirmation go to the server as given; this code does not compare
        // them.
        dataSource.userApi().resetPassword(ResetPwdBody("forget_pwd_self", areaCode, phone, code, password, confirmation))
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<out Any>>(disposables) {
                override fun onNext(t: BaseEntity<out Any>) {
                    // onDone runs only on success. A refusal shows the message and does not call
                    // onDone.
                    if (t.isSuccess) onDone() else view.showToast(t.message)
                }
            })
    }
}
