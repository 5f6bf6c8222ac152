package zone.gardazo.gardazo.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.countdown.CountdownCallback
import app.login.PhoneChangePresenter
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.databinding.ActivityVerifyCodeBinding

/**
 * Entry of a 4-digit SMS code that was just sent to [phone]. What the code is used for depends on
 * the [VerifyCodeType]: logging in, changing the bound phone, or (after the server checked it)
 * setting a password on SetPwdActivity.
 */
class VerifyCodeActivity : BaseActivity<PhoneChangePresenter>() {
    enum class VerifyCodeType(val event: String) {
        Login("login"), ForgetPassword("forget_pwd_self"), SetPassword("forget_pwd_self"),
        ResetPassword("forget_pwd_self"), ChangePhone("change_phone")
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type: VerifyCodeType, areaCode: Int, phone: String) {
            context.startActivity(Intent(context, VerifyCodeActivity::class.java)
                .putExtra("type", type).putExtra("areaCode", areaCode).putExtra("phone", phone))
        }
    }

    private val binding by lazy { ActivityVerifyCodeBinding.inflate(layoutInflater) }
    private val type by lazy { intent.getSerializableExtra("type") as VerifyCodeType }
    private val areaCode by lazy { intent.getIntExtra("areaCode", 86) }
    private val phone by lazy { intent.getStringExtra("phone") ?: "" }

    override fun createPresenter() = PhoneChangePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        binding.subtitleText.text = "验证码已发送至 +$areaCode $phone"
        binding.backBtn.setOnClickListener { finish() }
        binding.resendText.setOnClickListener { presenter.sendSmsCode(type.event, areaCode, phone) }
        val boxes = listOf(binding.codeText1, binding.codeText2, binding.codeText3, binding.codeText4)
        binding.codeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                boxes.forEachIndexed { i, box -> box.text = s.getOrNull(i)?.toString() ?: "" }
                if (s.length == boxes.size) submit(s.toString())
            }
        })
        // The countdown callbacks go to their own object; its BaseView calls go to this activity.
        presenter.attachView(countdown)
        // The code was sent by the screen before, so the resend countdown starts at once.
        presenter.startCountdown()
    }

    private fun submit(code: String) {
        when (type) {
            VerifyCodeType.Login -> presenter.loginBySmsCode(areaCode, phone, code)
            VerifyCodeType.ChangePhone -> presenter.changePhone(areaCode, phone, code)
            else -> presenter.checkSmsCode(type.event, areaCode, phone, code)
        }
    }

    private val countdown = object : CountdownCallback, BaseView by this@VerifyCodeActivity {
        override fun onSecondTick(second: Int) {
            binding.resendText.isEnabled = false
            binding.resendText.text = "${second}s后重新发送"
        }

        /** The countdown ran out: the code can be sent again. */
        override fun onCountdownEnded() {
            binding.resendText.isEnabled = true
            binding.resendText.text = "重新发送"
        }

        /** The server accepted the code: the password can now be set with it. */
        override fun onSmsCodeAccepted() {
            SetPwdActivity.start(this@VerifyCodeActivity, type, areaCode, phone, binding.codeEt.text.toString())
        }
    }
}
