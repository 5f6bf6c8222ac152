/*
 * Lets the user type a new password twice and, once it is non-empty and both fields agree, sends
 * it with the area code, phone and SMS code from the launching Intent to
 * LoginPresenter.resetPassword. Every value comes from the extras that start puts, so start is the
 * way in. The success callback shows a toast and returns to an earlier screen with CLEAR_TOP and
 * SINGLE_TOP. When that screen is already in the task, the screens above it are finished rather
 * than a new copy being stacked.
 */
package zone.gardazo.gardazo.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import app.core.UserSession
import app.login.LoginPresenter
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.databinding.ActivitySetPwdBinding
import zone.gardazo.gardazo.setting.ui.AccountActivity

/**
 * Sets a new password with an SMS code the server has already checked. After a forgotten password
 * the user goes back to the phone login; from the account page, back to the account page.
 */
class SetPwdActivity : BaseActivity<LoginPresenter<BaseView>>() {
    companion object {
        /**
         * The extra keys here are the ones onCreate reads back, and onCreate casts the type extra
         * directly, so this is the launch path that supplies it.
         */
        fun start(context: Context, type: VerifyCodeActivity.VerifyCodeType, areaCode: Int, phone: String, code: String) {
            context.startActivity(Intent(context, SetPwdActivity::class.java).putExtra("type", type)
                .putExtra("areaCode", areaCode).putExtra("phone", phone).putExtra("code", code))
        }
    }

    private val binding by lazy { ActivitySetPwdBinding.inflate(layoutInflater) }

    override fun createPresenter() = LoginPresenter<BaseView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        val type = intent.getSerializableExtra("type") as VerifyCodeActivity.VerifyCodeType
        // Only SetPassword gets the 设置密码 title; ForgetPassword, ResetPassword and every other type
        // get 重置密码.
        binding.titleText.text = if (type == VerifyCodeActivity.VerifyCodeType.SetPassword) "设置密码" else "重置密码"
        binding.backBtn.setOnClickListener { finish() }
        binding.pwdVisibleImg.setOnClickListener { toggle(binding.pwdEt) }
        binding.confirmPwdVisibleImg.setOnClickListener { toggle(binding.confirmPwdEt) }
        binding.confirmText.setOnClickListener {
            val pwd = binding.pwdEt.text.toString()
            when {
                pwd.isEmpty() -> showToast("请输入密码")
                // Checked after the empty test, so an empty first field reports 请输入密码 even when
                // the confirm field holds something else.
                pwd != binding.confirmPwdEt.text.toString() -> showToast("两次输入的密码不一致")
                else -> presenter.resetPassword(intent.getIntExtra("areaCode", 86), intent.getStringExtra("phone") ?: "",
                    intent.getStringExtra("code") ?: "", pwd, binding.confirmPwdEt.text.toString()) {
                    showToast("密码设置成功")
                    val back = if (type == VerifyCodeActivity.VerifyCodeType.ForgetPassword) VerifyLoginActivity::class.java
                    else AccountActivity::class.java.also { UserSession.fetchUserInfo() }
                    startActivity(Intent(this, back).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
            }
        }
    }

    private fun toggle(et: EditText) {
        // Compares with the shared PasswordTransformationMethod instance: a hidden field becomes
        // visible, and any other state, including no method set, becomes hidden.
        et.transformationMethod = if (et.transformationMethod == PasswordTransformationMethod.getInstance())
            HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Puts the cursor back at the end of the text after the method changes.
        et.setSelection(et.text.length)
    }
}
