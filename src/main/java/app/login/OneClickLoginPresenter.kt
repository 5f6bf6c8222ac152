/*
 * Drives one-tap phone login through PhoneNumberAuthHelper and falls back to VerifyLoginActivity
 * when that path cannot be used. onCreate refreshes the LoveWidget and desktop image widgets. Only
 * after the user has accepted the agreement does it start IM, push registration and initAuthSdk,
 * which builds the helper with a custom layout and UI config. startOneClickLogin asks the helper
 * for a token, and tokenListener turns each result code into a login, a flag change or a switch to
 * the verify screen. A static activityCount shared by all instances decides when onDestroy
 * releases the helper.
 */
package app.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import app.ui.view.AdConfig
import app.countdown.CountdownContract
import app.im.IMManager
import app.notification.NotificationPusher
import app.core.DensityUtils
import app.core.Logger
import app.core.PrefKeys
import app.core.Prefs
import app.core.ResourceUtils
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.databinding.ActivityOneClickLoginBinding
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageBigWidget
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageSmaliWidget
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity
import zone.gardazo.gardazo.main.ui.LoveWidget
import zone.gardazo.gardazo.main.ui.MainActivity
import zone.gardazo.gardazo.utils.ScreenHelper

class OneClickLoginPresenter : LoginPresenter<CountdownContract>() {
    /**
     * Null until initAuthSdk runs, and onCreate calls that only once the agreement preference is
     * true. Each use below checks for null first, so until then every helper call is skipped.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    private val TAG = OneClickLoginPresenter::class.java.getSimpleName()
    private val lifecycleCallbacks = LifecycleCallbacks()
    /**
     * Receives each SDK result as a JSON string. Both callbacks end by dismissing the progress
     * dialog, even when the string parses to null, which pairs them with the showProgressDialog in
     * startOneClickLogin.
     */
    private val tokenListener: TokenResultListener = object : TokenResultListener {
        override fun onTokenSuccess(ret: String?) {
            val tokenRet =
                Gson().fromJson<TokenRet?>(ret, TokenRet::class.java)
            Logger.debug(TAG, "code: " + tokenRet?.code)
            if (tokenRet != null) {
                // Only 600000 logs in: it passes the token to loginWithToken and then hides the
                // SDK's loading state. 600001 and 600024 only set flags that onTokenFailed reads
                // later, 600002 opens the verify screen, and any other code changes nothing.
                when (tokenRet.code) {
                    "600000" -> {
                        loginWithToken(tokenRet.token)
                        if (authHelper != null) {
                            authHelper!!.hideLoginLoading()
                        }
                    }

                    "600001" -> isSwitchToSms = true
                    "600002" -> VerifyLoginActivity.start(
                        context
                    )

                    "600024" -> isNeedVerify = true
                    else -> Unit
                }
            }
            view.dismissProgressDialog()
        }

        override fun onTokenFailed(ret: String?) {
            Logger.error(TAG, ret)
            val tokenRet = Gson().fromJson<TokenRet?>(ret, TokenRet::class.java)
            if (tokenRet != null) {
                // Code 700000 closes the auth page and clears isSwitchToSms. Any other code acts
                // only if isNeedVerify was set earlier. If isSwitchToSms is also set, it shows a
                // toast, clears that flag and closes the page, and in either case it then opens
                // VerifyLoginActivity. For example, after 600024 and 600001 arrived as successes,
                // a failure with any code but 700000 shows the toast, closes the page and opens
                // the verify screen.
                if (tokenRet.code == "700000") {
                    if (authHelper != null) {
                        authHelper!!.quitLoginPage()
                    }
                    isSwitchToSms = false
                } else if (isNeedVerify) {
                    if (isSwitchToSms) {
                        view.showToast("一键登录失败切换到其他登录方式")
                        isSwitchToSms = false
                        if (authHelper != null) {
                            authHelper!!.quitLoginPage()
                        }
                    }
                    VerifyLoginActivity.start(context)
                }
            }
            view.dismissProgressDialog()
        }
    }

    /**
     * The dialog shown here is dismissed by tokenListener once the helper reports back. The token
     * request, with a timeout of 5000, is made only if initAuthSdk has already set authHelper.
     */
    fun startOneClickLogin() {
        view.showProgressDialog()
        if (authHelper != null) {
            authHelper!!.getLoginToken(context, 5000)
        }
    }

    /**
     * Set by the success codes in tokenListener and read in onTokenFailed. The flags stay set
     * across token requests. Only code 700000 or the toast branch clears isSwitchToSms.
     */
    var isSwitchToSms: Boolean = false
    var isNeedVerify: Boolean = false

    override fun onCreate() {
        super.onCreate()
        // activityCount counts presenters that are between onCreate and onDestroy, across all
        // instances. Each onCreate also registers this instance's lifecycleCallbacks on the
        // Application, and onDestroy unregisters them.
        activityCount++
        setup()
        LoveWidget.refreshWidget(context)
        DesktopImageSmaliWidget.updateAll(context)
        DesktopImageBigWidget.refreshWidget(context)
        if (Prefs.getBoolean(PrefKeys.AGREE_AGREEMENT, false)) {
            IMManager.init(LoveApplication.getAppContext() as Application)
            NotificationPusher.register(context)
            initAuthSdk()
        }
        (LoveApplication.getAppContext() as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityCount--
        // The auth SDK is released only when the last instance goes away
        if (activityCount == 0) {
            if (authHelper != null) {
                // Closes the page, drops the registered XML layout and detaches the token
                // listener, so the helper stops calling back into this presenter.
                authHelper!!.quitLoginPage()
                authHelper!!.removeAuthRegisterXmlConfig()
                authHelper!!.setAuthListener(null)
            }
        }
        (LoveApplication.getAppContext() as Application).unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Does nothing unless IM already holds a non-blank token. Otherwise it marks the session as
     * guest and starts MainActivity with NEW_TASK and CLEAR_TASK, which replaces the whole back
     * stack.
     */
    fun enterAsGuest() {
        if (!IMManager.getToken().isNullOrBlank()) {
            Prefs.putBoolean(PrefKeys.GUEST, true)
            val i = Intent(context, MainActivity::class.java)
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(i)
        }
    }

    fun initAuthSdk() {
        authHelper = PhoneNumberAuthHelper.getInstance(context, tokenListener)
        authHelper?.setAuthSDKInfo(AdConfig.AUTH_SDK_INFO)
        authHelper?.expandAuthPageCheckedScope(true)
        authHelper?.keepAuthPageLandscapeFullSreen(true)
        // Wires the buttons of the custom layout once the SDK inflates it. Back closes the auth
        // page. The switch button opens VerifyLoginActivity with the presenter's context, which
        // the qualified this@ reference selects inside the anonymous delegate.
        val authRegisterXmlConfig = object : AbstractPnsViewDelegate() {
            override fun onViewCreated(view: View) {
                val binding = ActivityOneClickLoginBinding.bind(view)
                binding.backBtn.setOnClickListener(ClickListener {
                    if (authHelper != null) {
                        authHelper!!.quitLoginPage()
                    }
                })
                binding.switchPhoneBtn.setOnClickListener(ClickListener {
                    VerifyLoginActivity.start(this@OneClickLoginPresenter.context)
                })
            }
        }
        val xmlConfig = AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.activity_one_click_login, authRegisterXmlConfig)
            .build()
        authHelper?.addAuthRegisterXmlConfig(xmlConfig)

        // Each vertical offset below subtracts this value before dp2px, because the page draws
        // full screen under a transparent status bar. For example, a statusBarHeight of 72 places
        // the number field at dp2px(579f) and the login button at dp2px(999f).
        val statusBarHeight: Int = ScreenHelper.getInstance().statusBarHeight

        val authUIConfig = AuthUIConfig.Builder()
            .setAuthPageActIn("anim_activity_open_enter", "anim_activity_open_exit")
            .setAuthPageActOut("anim_activity_close_enter", "anim_activity_close_exit")
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setStatusBarColor(Color.TRANSPARENT)
            .setLogoHidden(true)
            .setNavHidden(true)
            .setSwitchAccHidden(true)
            .setSloganOffsetY(DensityUtils.dp2px(context, 752f - statusBarHeight))
            .setSloganTextColor(ResourceUtils.getColor(R.color.color_1f2833))
            .setSloganTextSizeDp(DensityUtils.dp2px(context, 43f))
            .setNumFieldOffsetY(
                DensityUtils.dp2px(
                    context,
                    651f - statusBarHeight
                )
            )
            .setNumberColor(ResourceUtils.getColor(R.color.black))
            .setNumberSizeDp(DensityUtils.dp2px(context, 63f))
            .setLogBtnBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_ffcb03))
            .setLogBtnText(context.getString(R.string.one_click_login))
            .setLogBtnTextSizeDp(DensityUtils.dp2px(context, 49f))
            .setLogBtnOffsetY(DensityUtils.dp2px(context, 1071f - statusBarHeight))
            .setLogBtnWidth(DensityUtils.dp2px(context, 936f))
            .setLogBtnHeight(DensityUtils.dp2px(context, 144f))
            .setUncheckedImgDrawable(ResourceUtils.getDrawable(R.mipmap.icon_unchecked))
            .setCheckedImgDrawable(ResourceUtils.getDrawable(R.mipmap.icon_checked))
            .setPrivacyOffsetY(DensityUtils.dp2px(context, 1276f - statusBarHeight))
            .setPrivacyTextSizeDp(DensityUtils.dp2px(context, 35f))
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setPrivacyState(false)
            .setAppPrivacyColor(
                ResourceUtils.getColor(R.color.color_4d5bff),
                ResourceUtils.getColor(R.color.black)
            )
            .setWebNavColor(ResourceUtils.getColor(R.color.white))
            .setWebNavReturnImgDrawable(ResourceUtils.getDrawable(R.mipmap.back))
            .setWebNavTextColor(ResourceUtils.getColor(R.color.color_333333))
            .setWebNavTextSizeDp(DensityUtils.dp2px(context, 49f))
            .create()

        // In this config, setPrivacyState(false) starts the privacy checkbox unchecked. The logo,
        // nav bar and switch-account entry are hidden, which leaves the back and switch buttons of
        // the custom layout.
        authHelper?.setAuthUIConfig(authUIConfig)

        //检查当前客户端连接数据网络环境
        authHelper?.checkEnvAvailable(2)
    }

    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is AuthWebVeiwActivity) {
                val decorView = activity.getWindow()?.getDecorView()
                if (decorView != null) {
                    // Clears LAYOUT_FULLSCREEN and LAYOUT_STABLE from the current flags and keeps
                    // the rest. The SDK's web page then lays its content out below the status bar
                    // rather than under it.
                    val visibility = decorView.getSystemUiVisibility() and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv() and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
                    activity.getWindow()?.getDecorView()?.setSystemUiVisibility(visibility)
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    companion object {
        private var activityCount = 0
    }
}
