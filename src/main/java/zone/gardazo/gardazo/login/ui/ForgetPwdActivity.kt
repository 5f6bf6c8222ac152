/*
 * Runs the forgot-password screen: it validates a phone number against the selected country code
 * and asks the presenter to send an SMS code. The country code defaults to 86. Picking another one
 * starts CountryCodePickActivity with request code 100, and onActivityResult stores and displays
 * the returned code. When send is accepted, the number and code are copied into sentPhone and
 * sentCountryCode. goToVerifyCode, an override with no caller in this class, forwards that copied
 * pair to VerifyCodeActivity.
 */
package zone.gardazo.gardazo.login.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import countdown.CountdownView
import app.ui.listener.ClickListener
import app.login.ForgetPwdPresenter
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.CountryCodePickActivity
import zone.gardazo.gardazo.databinding.ActivityForgetPwdBinding

/**
 * desc   : 忘记密码
 */
class ForgetPwdActivity : BaseActivity<ForgetPwdPresenter>(), CountdownView, View.OnClickListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, ForgetPwdActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    /**
     * Inflated on first access; setContentView in onCreate touches it first, so initView and
     * onClick work on the views actually on screen.
     */
    val binding by lazy { ActivityForgetPwdBinding.inflate(layoutInflater) }

    /**
     * Drives both validation and the send request, and changes only through onActivityResult.
     */
    private var countryCode = 86

    /** Number and code the last SMS was requested for. */
    private var sentPhone = ""
    /**
     * Kept apart from countryCode and the text field so that edits made after tapping send do not
     * change what goToVerifyCode passes on.
     */
    private var sentCountryCode = 86

    private fun initView() {
        binding.run {
            sendCodeText.setOnClickListener(ClickListener(this@ForgetPwdActivity))
            countryCodeLayout.setOnClickListener(ClickListener(this@ForgetPwdActivity))
        }
    }

    override fun createPresenter(): ForgetPwdPresenter {
        return ForgetPwdPresenter()
    }

    override fun goToVerifyCode() {
        // Passes on the number the SMS was sent to, captured when send was tapped.
        VerifyCodeActivity.start(activity, VerifyCodeActivity.VerifyCodeType.ForgetPassword, sentCountryCode, sentPhone)
    }

    /**
     * 这个方法获取国码
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks or a missing Intent leave countryCode and its label unchanged; 100 must
        // match the request code passed in onClick.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // -1 marks an absent extra; for example a returned 44 shows "+44" and sets countryCode
            // to 44.
            val code = data.getIntExtra("returnData", -1)
            if (code != -1) {
                binding.countryCodeText.text = String.format("+%s", code)
                countryCode = code
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.sendCodeText -> {
                val phone = binding.phoneEt.text.toString()
                when {
                    phone.isEmpty() -> {
                        showToast("请输入您的手机号")
                    }
                    // The 11-digit length check applies only to code 86; with any other code, any
                    // non-empty input is sent, e.g. five digits under 44.
                    countryCode == 86 && phone.length != 11 -> {
                        showToast("手机号格式错误")
                    }
                    else -> {
                        // Copied before the presenter call so goToVerifyCode sees exactly the
                        // values the SMS was requested for.
                        sentPhone = phone
                        sentCountryCode = countryCode
                        presenter.sendSmsCode(countryCode, phone)
                    }
                }
            }
            binding.countryCodeLayout -> { // 选择国码
                CountryCodePickActivity.start(activity, 100)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        initView()
    }
}
