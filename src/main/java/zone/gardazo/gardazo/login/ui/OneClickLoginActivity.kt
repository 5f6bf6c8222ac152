/*
 * Lays out a one-click login screen and wires four click targets. switchPhoneBtn opens
 * VerifyLoginActivity and agreementLayout toggles agreementCb, while the oneClickLoginBtn and
 * agreementBtn branches take no action. The presenter is a PlaceholderPresenter created in
 * createPresenter.
 */
package zone.gardazo.gardazo.login.ui

import android.os.Bundle
import android.view.View
import app.ui.listener.ClickListener
import app.login.PlaceholderPresenter
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.databinding.ActivityOneClickLoginBinding

class OneClickLoginActivity : BaseActivity<PlaceholderPresenter>(), BaseView, View.OnClickListener {
    companion object

    /**
     * Inflated lazily and first used by setContentView in onCreate, so initView binds listeners to
     * the displayed views.
     */
    val binding by lazy { ActivityOneClickLoginBinding.inflate(layoutInflater) }

    private fun initView() {
        binding.run {
            oneClickLoginBtn.setOnClickListener(ClickListener(this@OneClickLoginActivity))
            switchPhoneBtn.setOnClickListener(ClickListener(this@OneClickLoginActivity))
            agreementBtn.setOnClickListener(ClickListener(this@OneClickLoginActivity))
            // 协议布局
            agreementLayout.setOnClickListener(this@OneClickLoginActivity)
        }
    }

    override fun createPresenter(): PlaceholderPresenter {
        return PlaceholderPresenter()
    }

    override fun onClick(v: View) {
        when (v) {
            binding.oneClickLoginBtn -> { // 一键登录
            }
            binding.switchPhoneBtn -> { // 更换手机号
                VerifyLoginActivity.start(activity)
            }
            binding.agreementBtn -> { // 协议勾选文字
            }
            binding.agreementLayout -> { // 选择协议
                // Flips the checkbox so the whole row, not just the box, changes the agreement
                // state.
                binding.agreementCb.toggle()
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
