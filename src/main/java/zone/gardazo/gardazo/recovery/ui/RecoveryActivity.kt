/*
 * Entry screen that links to the seven-day and space recovery screens and to an order web page. It
 * observes user info and shows the space entry only for guests or when affection is zero,
 * re-checking each time the LiveData emits. All three clickable views share one onClick, which
 * tells them apart by comparing the view against the binding.
 */
package zone.gardazo.gardazo.recovery.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.UserSession
import app.recovery.RecoveryBasePresenter
import app.ui.view.AdConfig
import app.ui.listener.ClickListener as ClickProxy
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.common.ui.QwyWebActivity
import zone.gardazo.gardazo.databinding.ActivityRecoveryBinding

/**
 * 挽回套餐页
 */
class RecoveryActivity : BaseActivity<RecoveryBasePresenter>(), BaseView, View.OnClickListener {

    /**
     * Passes no extras, so the screen takes no arguments.
     */
    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, RecoveryActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityRecoveryBinding by lazy {
        ActivityRecoveryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): RecoveryBasePresenter {
        return RecoveryBasePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()

        // The lazy binding is inflated on this first access, so the views exist before initView
        // wires them.
        setContentView(binding.root)

        // 初始化视图
        initView()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Using the activity as lifecycle owner stops updates once it is destroyed, with no manual
        // removal needed.
        UserSession.getUserInfoLiveData().observe(this) {
            binding.recoverySpaceLayout.visibility =
                if (UserSession.isAffectionZero() || UserSession.isGuest()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        this.binding.recoverySevenLayout.setOnClickListener(ClickProxy(this))
        this.binding.recoverySpaceLayout.setOnClickListener(ClickProxy(this))

        this.binding.orderBtn.setOnClickListener(ClickProxy(this))
    }

    /**
     * A view matching none of the three triggers nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.recoverySevenLayout) {
            RecoverySevenActivity.start(context)
        } else if (v == binding.recoverySpaceLayout) {
            RecoverySpaceActivity.start(context)
        } else if (v == binding.orderBtn) {
            QwyWebActivity.start(context, AdConfig.RECOVERY_ORDER)
        }
    }

}
