/*
 * Handles a phone-number change for a CountdownCallback view. sendSmsCode requests a code and, on
 * success, runs a 60-second countdown on the view, and checkSmsCode verifies the code the user
 * entered. changePhone submits the new number, updates the cached user and the last-login
 * preferences, and returns to AccountActivity. Each request runs through the async and
 * progress-dialog transformers, and server failures appear as a toast.
 */
package app.login

import android.content.Intent
import app.countdown.CountdownCallback
import app.net.ApiCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.PrefKeys
import app.core.Prefs
import app.core.RxTransformers
import app.core.UserSession
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.ChangePhoneBody
import zone.gardazo.gardazo.entity.CheckSmsCodeBody
import zone.gardazo.gardazo.entity.CheckSmsCodeEntity
import zone.gardazo.gardazo.entity.GetSmsCodeEntity
import zone.gardazo.gardazo.entity.SmsCodeBody
import zone.gardazo.gardazo.entity.UserInfoEntity
import zone.gardazo.gardazo.setting.ui.AccountActivity
import java.util.concurrent.TimeUnit

class PhoneChangePresenter : LoginPresenter<CountdownCallback>() {
    fun changePhone(areaCode: Int, phone: String, smsCode: String) {
        val observable = dataSource.userApi().changePhone(ChangePhoneBody(areaCode, phone, smsCode))
            .compose(RxTransformers.asyncTransform<BaseEntity<*>>())
            .compose(RxTransformers.withProgressDialog<BaseEntity<*>>(view))
        observable.subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
            override fun onResult(userInfoEntityBaseEntity: BaseEntity<*>) {
                // On success, the cached user, if one exists, gets the new area code and phone and
                // is stored again. The last-login preferences are overwritten even when there is
                // no cached user.
                if (userInfoEntityBaseEntity.isSuccess()) {
                    val data: UserInfoEntity? = UserSession.getUserInfo()
                    if (data != null) {
                        val userInfo = data.getUser_info()
                        userInfo.setPhone_area_code(areaCode)
                        userInfo.setPhone(phone)
                        UserSession.setUserInfo(data)
                    }
                    Prefs.putInt(PrefKeys.LAST_LOGIN_PHONE_COUNTRY_CODE, areaCode)
                    Prefs.putString(PrefKeys.LAST_LOGIN_PHONE, phone)
                    // CLEAR_TOP with SINGLE_TOP returns to an AccountActivity already in the
                    // stack. It closes the screens above it and delivers the intent to that
                    // instance rather than creating a new one.
                    val intent = Intent(context, AccountActivity::class.java)
                    intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    context.startActivity(intent)
                } else {
                    view.showToast(userInfoEntityBaseEntity.getMessage())
                }
            }
        })
    }

    fun checkSmsCode(event: String?, areaCode: Int, phone: String?, smsCodeId: String?) {
        val body = CheckSmsCodeBody(event, areaCode, phone, smsCodeId)
        val observable = dataSource.userApi().checkSmsCode(body)
            .compose(RxTransformers.asyncTransform<BaseEntity<CheckSmsCodeEntity>>())
            .compose(RxTransformers.withProgressDialog<BaseEntity<CheckSmsCodeEntity>>(view))
        observable.subscribe(object : ApiCallback<BaseEntity<CheckSmsCodeEntity>>(disposables) {
            override fun onResult(checkSmsCodeEntityBaseEntity: BaseEntity<CheckSmsCodeEntity>) {
                if (checkSmsCodeEntityBaseEntity.isSuccess()) {
                    // onSmsCodeAccepted is called only on success. Failures show the server's
                    // message instead.
                    view.onSmsCodeAccepted()
                } else {
                    view.showToast(checkSmsCodeEntityBaseEntity.getMessage())
                }
            }
        })
    }

    fun sendSmsCode(event: String, areaCode: Int, phone: String?) {
        val body = SmsCodeBody(event, areaCode, phone)
        val observable = dataSource.userApi().requestSmsCode(body)
            .compose(RxTransformers.asyncTransform<BaseEntity<GetSmsCodeEntity>>())
            .compose(RxTransformers.withProgressDialog<BaseEntity<GetSmsCodeEntity>>(view))
        observable.subscribe(object : ApiCallback<BaseEntity<GetSmsCodeEntity>>(disposables) {
            override fun onResult(getSmsCodeEntityBaseEntity: BaseEntity<GetSmsCodeEntity>) {
                if (getSmsCodeEntityBaseEntity.isSuccess()) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send starts none.
                    startCountdown()
                } else {
                    view.showToast(getSmsCodeEntityBaseEntity.getMessage())
                }
            }
        })
    }

    // Ticks once per second for 61 values, counting down from 60 to 0
    fun startCountdown() {
        // interval emits 0 first with no delay, and take(61) completes the stream after the value
        // 60, which leads to onDone. Each call adds an independent sequence, so two calls feed the
        // view two overlapping countdowns.
        val observable: Observable<Long> = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .take(61L)
        observable.subscribe(object : ApiCallback<Any?>(disposables) {
            override fun onResult(o: Any?) {
                onTick((o as Number).toLong())
            }

            // The empty body replaces the base class's failure handling for the timer.
            override fun onFailure(e: Throwable) {
            }

            override fun onDone() {
                super.onDone()
                view.onCountdownEnded()
            }

            fun onTick(t: Long) {
                // Converts elapsed ticks to seconds left: t = 0 shows 60, t = 15 shows 45 and t =
                // 60 shows 0.
                view.onSecondTick((60L - t).toInt())
            }
        })
    }
}
