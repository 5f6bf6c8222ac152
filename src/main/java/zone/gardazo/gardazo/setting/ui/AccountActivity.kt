/*
 * Shows the signed-in user's phone number and whether a password is set, and routes taps to
 * changing the phone, setting or resetting the password, or deregistering the account. The shown
 * values are re-read from UserSession each time its user info LiveData emits. The password row
 * first confirms in a dialog where the code will be sent, then asks the presenter to send it.
 * goToVerifyCode, the AccountView callback, opens the code screen for that number.
 */
package zone.gardazo.gardazo.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.core.UserSession
import app.ui.listener.ClickListener
import presenters.AccountPresenter
import user.dialog.DeregisterAccountDialog
import views.AccountView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActiivtyAccountBinding
import zone.gardazo.gardazo.login.ui.VerifyCodeActivity

class AccountActivity : BaseActivity<AccountPresenter>(), AccountView,
    View.OnClickListener {
    private val binding by lazy { ActiivtyAccountBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        initView()
    }

    override fun createPresenter() = AccountPresenter()

    /**
     * 初始化界面
     */
    private fun initView() {
        // Observing with the activity as owner fills the rows with the current value once the
        // screen becomes active and again on each later change while it stays at least started.
        UserSession.getUserInfoLiveData().observe(this) {
            refreshAccountInfo()
        }
        binding.phoneLayout.setOnClickListener(ClickListener(this))
        binding.pwdLayout.setOnClickListener(ClickListener(this))
        binding.cancelAccountText.setOnClickListener(ClickListener(this))
    }

    /**
     * 刷新账号信息
     */
    private fun refreshAccountInfo() {
        binding.phoneText.text = UserSession.getUserDetail()?.phone
        binding.pwdStateText.text = if(UserSession.getUserDetail()?.isset_password == true) "已设置" else "未设置"
        // A set password shows in the 666 text colour and an unset one in the blue text colour.
        if (UserSession.getUserDetail()?.isset_password == true) {
            binding.pwdStateText.text = "已设置"
            binding.pwdStateText.setTextColor(ContextCompat.getColor(context, R.color.text_color_666))
        }else {
            binding.pwdStateText.text = "未设置"
            binding.pwdStateText.setTextColor(ContextCompat.getColor(context, R.color.text_color_blue))
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.phoneLayout) {
            ChangePhoneActivity.launch(context)
        }else if(v == binding.pwdLayout) {
            SimpleMsgDialog(context)
                .setTitleText("验证码即将发送至")
                .setMessage("+${UserSession.getUserDetail()?.phone_area_code} ${UserSession.getUserDetail()?.phone}")
                .setCancelButton("取消", { dialog, which -> dialog.dismiss() })
                .setOkButton("发送") { dialog, which->
                    presenter.sendResetSmsCode()
                    dialog.dismiss()
                }.show()
        }else if(v == binding.cancelAccountText) {
            // The account is cancelled only through the dialog's confirm callback.
            DeregisterAccountDialog(context) { presenter.cancelAccount() }.show()
        }
    }

    override fun goToVerifyCode() {
        // Chooses ResetPassword when the user already has a password and SetPassword otherwise,
        // which includes the case where no user detail is loaded.
        val type: VerifyCodeActivity.VerifyCodeType = if(UserSession.getUserDetail()?.isset_password == true) VerifyCodeActivity.VerifyCodeType.ResetPassword else VerifyCodeActivity.VerifyCodeType.SetPassword
        // Returns without navigating if the area code or the phone is missing.
        VerifyCodeActivity.start(context, type, UserSession.getUserDetail()?.phone_area_code ?: return, UserSession.getUserDetail()?.phone ?: return)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AccountActivity::class.java))
        }
    }
}
