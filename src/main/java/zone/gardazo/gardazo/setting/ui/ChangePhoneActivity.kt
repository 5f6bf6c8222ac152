/*
 * Collects a new phone number and country code, checks them and asks the presenter to send a
 * verification code, then opens the code screen for the ChangePhone flow. Country codes come back
 * from CountryCodePickActivity through onActivityResult under request code 100. The number and
 * code are copied at send time, so goToVerifyCode uses the pair the SMS was requested for even if
 * the fields change afterwards.
 */
package zone.gardazo.gardazo.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.listener.ClickListener
import presenters.VerificationCodePresenter
import views.VerificationCodeView
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.CountryCodePickActivity
import zone.gardazo.gardazo.databinding.ActivityChangePhoneBinding
import zone.gardazo.gardazo.login.ui.VerifyCodeActivity

class ChangePhoneActivity : BaseActivity<VerificationCodePresenter>(), VerificationCodeView,
    View.OnClickListener {
    private val binding by lazy { ActivityChangePhoneBinding.inflate(layoutInflater) }
    /**
     * Country code currently chosen; it stays 86 until the picker returns another one.
     */
    private var countryCode = 86

    /** Number and code the last SMS was requested for. */
    private var sentPhone = ""
    private var sentCountryCode = 86

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        initView()
    }

    override fun createPresenter() = VerificationCodePresenter()

    /**
     * 跳转到验证码页面
     *
     */
    override fun goToVerifyCode() {
        VerifyCodeActivity.start(
            context,
            VerifyCodeActivity.VerifyCodeType.ChangePhone,
            sentCountryCode,
            sentPhone
        )
    }

    /**
     * 初始化view
     */
    private fun initView() {
        binding.sendCodeText.setOnClickListener(ClickListener(this))
        binding.countryCodeLayout.setOnClickListener(ClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code passed to CountryCodePickActivity.start in onClick. A
        // missing returnData extra yields -1 and leaves the code unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            data?.let {
                val returnData = it.getIntExtra("returnData", -1)
                if (returnData != -1) {
                    binding.countryCodeText.text = String.format("+%s",returnData)
                    countryCode = returnData
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.sendCodeText) {
            val phone = binding.phoneEt.text.toString()
            if(phone.isEmpty()) {
                showToast("请输入您的手机号")
                return
            }
            // Length is checked only for code 86, where the number must be exactly 11 characters;
            // other codes only need a non-empty number.
            if(countryCode == 86 && phone.length != 11) {
                showToast("手机号格式错误")
                return
            }
            sentPhone = phone
            sentCountryCode = countryCode
            presenter.sendVerificationCode(countryCode, phone)
        } else if (v == binding.countryCodeLayout) {
            CountryCodePickActivity.start(this, 100)
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ChangePhoneActivity::class.java))
        }
    }
}
