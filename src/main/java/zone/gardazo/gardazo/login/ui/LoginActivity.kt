/*
 * Runs the login screen. In onCreate it offers up to three dialogs, each shown only when its
 * condition holds: a kick message from the "kick" extra, an account-cancellation notice from the
 * "cancelAccount" extra, and a consent dialog that appears until the user agrees once. Login and
 * guest entry are both gated on agreementCb. When it is unchecked, a tip appears and the
 * main-looper handler hides it 2000 ms after the last prompt. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy, and while registered it shows an update dialog for
 * each NewVersionEvent.
 */
package zone.gardazo.gardazo.login.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import app.ui.view.AdConfig
import app.ui.view.SdkInitializer
import config.AuthSdkHelper
import app.countdown.CountdownContract
import app.ui.listener.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.login.OneClickLoginPresenter
import app.core.EventTracker
import app.core.PrefKeys
import app.core.Prefs
import app.core.ResourceUtils
import app.core.UpdateManager
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.common.ui.SimpleWebActivity
import zone.gardazo.gardazo.databinding.ActivityLoginBinding
import zone.gardazo.gardazo.entity.NewVersionEvent

/**
 * desc   : 登录页
 */
class LoginActivity : BaseActivity<OneClickLoginPresenter>(), CountdownContract, View.OnClickListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Passes cancelAccount as false, so a plain start also clears the task but shows no
            // cancellation dialog.
            startWithCancelAccount(context)
        }

        /** 被踢下线：登录页结束本地会话（同退出登录），以对话框显示原因 kick */
        @JvmStatic
        fun startWithKick(context: Context, kick: String?) = context.startActivity(Intent(context, LoginActivity::class.java)
            .putExtra("kick", kick).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))

        /**
         * @param cancelAccount 账号是否正在注销中
         */
        fun startWithCancelAccount(context: Context, cancelAccount: Boolean = false) {
            Intent(context, LoginActivity::class.java).apply {
                // The extra is added only when true; showCancelAccountDialog reads its absence as
                // false.
                if (cancelAccount) this.putExtra("cancelAccount", true)
                // CLEAR_TASK together with NEW_TASK finishes every activity in the task, so this
                // screen becomes its root. NEW_TASK also lets a non-Activity context launch it.
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }
    }

    /**
     * Inflated lazily; setContentView in onCreate is its first use, so the handler and click code
     * all see the shown views.
     */
    val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }

    // 消息 1000：隐藏同意协议提示
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 1000) {
            binding.agreeAgreementTip.visibility = View.INVISIBLE
        }
        // Returning false lets the message fall through to the Handler's own handleMessage after
        // the tip is hidden.
        return@Handler false
    }

    private fun initView() {
        binding.run {
            // Any change in either direction cancels a pending hide and clears the tip at once.
            agreementCb.setOnCheckedChangeListener { _, _ ->
                handler.removeMessages(1000)
                binding.agreeAgreementTip.visibility = View.INVISIBLE
            }
            loginBtn.setOnClickListener(ClickListener(this@LoginActivity))
            agreementBtn.setOnClickListener(ClickListener(this@LoginActivity))
            privacyPolicyBtn.setOnClickListener(ClickListener(this@LoginActivity))
            guestBtn.setOnClickListener(ClickListener(this@LoginActivity))
            // 协议布局
            agreementLayout.setOnClickListener(this@LoginActivity)
        }
    }

    /**
     * 账号被注销提示
     */
    fun showCancelAccountDialog() {
        if (intent.getBooleanExtra("cancelAccount", false)) {
            SimpleMsgDialog(this)
                    .setTitleText("账号正在注销中")
                    .setMessage("您的账号已被锁定，30天内重新登录即取消注销")
                    .setCancelVisible(false)
                    .setOkButton("知道了") { dialog: SimpleMsgDialog, _: View ->
                        EventTracker.event("logout_success_ok").report()
                        // The event is reported before the dialog closes.
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    /**
     * 踢下线
     */
    fun showKickDialog() {
        val kick = intent.getStringExtra("kick")
        // isEmpty covers both a missing extra (null) and an empty string.
        if (!TextUtils.isEmpty(kick)) {
            SimpleMsgDialog(this)
                    .setMessage(kick)
                    .setTitleVisible(false)
                    .setCancelVisible(false)
                    .setOkButton("确定") { dialog: SimpleMsgDialog, _: View -> dialog.dismiss() }
                    .show()
        }
    }

    /**
     * 用户隐私政策
     */
    fun showAgreementDialog() {
        // The flag is stored only by the 同意 button below, so after one agreement later launches
        // skip the dialog.
        if (Prefs.get(PrefKeys.AGREE_AGREEMENT, false)) {
            return
        }
        val tip = "请你务必审慎阅读，充分理解“用户协议”和“隐私政策”各条款，包括但不限于：" +
                "为了向您提供内容分享、消息提醒等服务，我们需要收集您的设备信息、操作日志等个人信息。" +
                "您可以在“设置”中查看、变更、删除个人信息并管理您的授权。\n" +
                "您可以阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"

        val agreement = "《用户协议》"
        val privacyPolicy = "《隐私政策》"
        // Both titles must stay verbatim inside tip, because every span below is placed from these
        // indexOf positions.
        val indexAgreement = tip.indexOf(agreement)
        val indexPrivacyPolicy = tip.indexOf(privacyPolicy)
        // 设置超链接文本
        val spannable = SpannableStringBuilder(tip).apply {
            // The whole text gets the base color first; the two title ranges then also get bold, a
            // second color and a click handler.
            this.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_ADADAD)), 0, tip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 协议字体加粗
            this.setSpan(StyleSpan(Typeface.BOLD), indexAgreement, indexAgreement + agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setSpan(StyleSpan(Typeface.BOLD), indexPrivacyPolicy, indexPrivacyPolicy + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 设置文本颜色
            this.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_333)), indexAgreement, indexAgreement + agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_333)), indexPrivacyPolicy, indexPrivacyPolicy + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 用户协议点击事件
            this.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    SimpleWebActivity.startWithRoute(activity, "用户协议", AdConfig.USER_AGREEMENT)
                }
            }, indexAgreement, indexAgreement + agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 隐私政策点击事件
            this.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    SimpleWebActivity.startWithRoute(activity, "隐私政策", AdConfig.PRIVACY_POLICY)
                }
            }, indexPrivacyPolicy, indexPrivacyPolicy + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        SimpleMsgDialog(activity).apply {
            // The dialog cannot be dismissed by back or an outside tap, so the user must choose 同意
            // or 拒绝.
            this.setCancelable(false)
            this.msgText.movementMethod = LinkMovementMethod.getInstance()
            this.setTitleText("温馨提示")
                    .setMessage(spannable)
                    .setOkButton("同意") { dialog: SimpleMsgDialog, _: View ->
                        Prefs.put(PrefKeys.AGREE_AGREEMENT, true)
                        AuthSdkHelper.clearCache(application)
                        AuthSdkHelper.release(application)
                        presenter.initAuthSdk()
                        SdkInitializer.init(application)
                        dialog.dismiss()
                    }
                    .setCancelButton("拒绝") { dialog: SimpleMsgDialog, _: View ->
                        dialog.dismiss()
                        // Refusing closes the login screen itself, not just the dialog.
                        finish()
                    }
                    .show()
        }
    }

    /**
     * 提示用户同意协议
     */
    fun showAgreementTip() {
        binding.agreeAgreementTip.visibility = View.VISIBLE
        handler.removeMessages(1000)
        // Removing before re-sending restarts the 2000 ms delay, so repeated prompts keep the tip
        // visible until 2 s after the last one.
        handler.sendEmptyMessageDelayed(1000, 2000)
    }

    override fun createPresenter(): OneClickLoginPresenter {
        return OneClickLoginPresenter()
    }

    override fun onClick(v: View) {
        when (v) {
            binding.loginBtn -> { // 一键登录
                when {
                    // The checkbox is checked before anything else, so neither login path runs
                    // without consent.
                    !binding.agreementCb.isChecked -> {
                        showAgreementTip()
                    }
                    // When isNeedVerify is true, the presenter's one-click flow runs; otherwise
                    // the user goes to VerifyLoginActivity.
                    presenter.isNeedVerify -> {
                        presenter.startOneClickLogin()
                    }
                    else -> {
                        VerifyLoginActivity.start(activity)
                    }
                }
            }
            binding.agreementBtn -> { // 用户协议
                SimpleWebActivity.startWithRoute(activity, "用户协议", AdConfig.USER_AGREEMENT)
            }
            binding.privacyPolicyBtn -> { // 隐私政策
                SimpleWebActivity.startWithRoute(activity, "隐私政策", AdConfig.PRIVACY_POLICY)
            }
            binding.agreementLayout -> { // 选择协议
                binding.agreementCb.toggle()
            }
            binding.guestBtn -> { // 以游客身份进入
                // Guest entry uses the same consent gate as the login button.
                if (!binding.agreementCb.isChecked) {
                    showAgreementTip()
                } else {
                    presenter.enterAsGuest()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        initView()
        // These are called in this order and each builds its own dialog, so more than one can be
        // open together.
        showKickDialog()
        showCancelAccountDialog()
        showAgreementDialog()

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate, so no events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /*
     * 粘性事件：注册时也会收到最近一次的新版本通知
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNewVersionEvent(event: NewVersionEvent) {
        val data = event.updateEntity
        // updateEntity is handed to UpdateManager unchanged; any decision about showing it is left
        // to UpdateManager.
        UpdateManager.getInstance().showUpdateDialog(data)
    }
}
