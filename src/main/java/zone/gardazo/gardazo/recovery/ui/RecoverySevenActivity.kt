/*
 * Loads a recovery offer and its records, lets the user exclude records by type, then submits an
 * order for the rest: free when the amount is zero, otherwise after a payment method is picked.
 * presenter.loadRecoveryInfo leads to showRecoveryInfo, which stores info and fills the adapter. A
 * click on recoveryText checks for records and either submits a free order or opens PayDialog.
 * onPaymentSelected submits a paid order; the presenter answers with showPayment, which hands off
 * to PaymentManager. Its result returns through paymentListener, which asks for the pay status,
 * and showPayStatus reloads the info. The listener is registered in onCreate and removed in
 * onDestroy.
 */
package zone.gardazo.gardazo.recovery.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.EventTracker
import app.core.PaymentManager
import app.core.UserSession
import app.recovery.RecoverySevenPresenter
import app.recovery.view.RecoverySevenView
import app.ui.listener.ClickListener as ClickProxy
import java.text.DecimalFormat
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.PayDialog
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityRecoverySevenBinding
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.PayInfoBean
import zone.gardazo.gardazo.entity.RecoverySevenInfoEntity
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity
import zone.gardazo.gardazo.recovery.adapter.RecoverySevenAdapter

/**
 * 挽回套餐页
 */
class RecoverySevenActivity : BaseActivity<RecoverySevenPresenter>(), RecoverySevenView,
    View.OnClickListener {

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, RecoverySevenActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityRecoverySevenBinding by lazy {
        ActivityRecoverySevenBinding.inflate(layoutInflater)
    }
    private val adapter: RecoverySevenAdapter by lazy { RecoverySevenAdapter() }
    /**
     * Stays null until the first showRecoveryInfo; the click handler and showPayDialog return
     * early while it is null.
     */
    private var info: RecoverySevenInfoEntity? = null
    /**
     * showRecoveryInfo divides the amount by 100 before formatting, so 1990 shows as 19.90 after
     * the currency sign.
     */
    private val amountFormat = DecimalFormat("￥0.00")
    /**
     * Kept so the payment result can dismiss the dialog; it is not cleared afterwards.
     */
    private var loadingDialog: PayDialog? = null

    private val paymentListener: PaymentManager.PaymentListener = object : PaymentManager.PaymentListener {

        override fun onPayResult(payInfo: PayInfoBean, resultStatus: Int) {
            // Status 0 only shows a toast and leaves the dialog showing. Status 1 asks the server
            // for the order's real status. Any other value shows a failure toast and dismisses the
            // dialog.
            when (resultStatus) {
                0 -> showToast("支付已取消")

                1 -> {
                    presenter.queryPayStatus(payInfo.orderNo)
                    loadingDialog?.dismiss()
                }

                else -> {
                    showToast("支付失败")
                    loadingDialog?.dismiss()
                }
            }

        }
    }

    override fun createPresenter(): RecoverySevenPresenter {
        return RecoverySevenPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)

        // 初始化视图
        initView()

        // Runs after initView has attached the adapter, so showRecoveryInfo has a list to fill.
        presenter.loadRecoveryInfo()

        // Registered with the activity as key; onDestroy removes it by the same key.
        PaymentManager.addPaymentListener(this, paymentListener)
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // The two texts are mutually exclusive. A guest sees the login text; everyone else sees
        // the recovery text.
        UserSession.getUserInfoLiveData().observe(this) {
            binding.loginText.visibility = when {
                UserSession.isGuest() -> View.VISIBLE
                else -> View.INVISIBLE
            }

            binding.recoveryText.visibility = when {
                UserSession.isGuest() -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }

        // 初始化适配器
        this.binding.recyclerView.isNestedScrollingEnabled = false
        this.binding.recyclerView.layoutManager = LinearLayoutManager(this)
        this.binding.recyclerView.adapter = this.adapter

        this.binding.networkErrorLayout.setOnReloadClickListener(this::onReloadClick)
        this.binding.recoveryText.setOnClickListener(ClickProxy(this))
        this.binding.loginText.setOnClickListener(ClickProxy(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        PaymentManager.removePaymentListener(this)
    }

    /**
     * 展示错误
     */
    override fun showError(error: String?) {
        SimpleMsgDialog(this)
            .setMessage(error)
            .setOkButton(getString(R.string.common_ok), this::onErrorDismiss)
            .show()
    }

    /**
     * INVISIBLE rather than GONE keeps the content's space in the layout.
     */
    override fun showLoadError() {
        this.binding.contentLayout.visibility = View.INVISIBLE
        this.binding.errorLayout.visibility = View.VISIBLE
    }

    override fun showPayStatus(isSuccess: Boolean, message: String) {
        if (isSuccess) {
            showToast(getString(R.string.tip_pay_success))
        } else {
            showToast(message)
        }

        // Reloads whether or not payment succeeded, so the amount and records reflect the server.
        presenter.loadRecoveryInfo()
    }

    override fun showNotFound() {
        showEmptyDialog()
    }

    /**
     * The free path reuses the payment-success toast, then reloads the records.
     */
    override fun showOrderCreated() {
        showToast(getString(R.string.tip_pay_success))
        presenter.loadRecoveryInfo()
    }

    override fun showPayment(orderNo: String, payment: OrderInitiatePayEntity.Payment) {
        val payInfo = PayInfoBean()
        payInfo.orderNo = orderNo
        payInfo.goodsName = "恋爱记录恢复"
        // Falls back to 0 when info has not loaded yet.
        payInfo.amount = info?.amount ?: 0

        // Type 1 passes the whole payload to WeChat Pay, and type 2 passes only order_info to
        // Alipay. Any other type does nothing, and the pay dialog stays open.
        when (payment.type) {
            1 -> {
                PaymentManager.payByWechat(this, context, payInfo, payment.payload)
            }

            2 -> {
                PaymentManager.payByAlipay(this, this, payInfo, payment.payload.order_info)
            }
        }
    }

    /**
     * 展示信息
     */
    override fun showRecoveryInfo(info: RecoverySevenInfoEntity) {
        this.binding.contentLayout.visibility = View.VISIBLE
        this.binding.errorLayout.visibility = View.INVISIBLE

        this.info = info

        val amount = info.amount
        // A zero amount marks the free offer. The onClick check on info.amount follows the same
        // rule.
        if (amount == 0) {
            this.binding.recoveryText.text = getString(R.string.recovery_seven_no_record)
        } else {
            this.binding.recoveryText.text =
                getString(R.string.recovery_seven_tip, amountFormat.format(amount / 100.0))
        }

        // selectedTypes is not reset here, so earlier choices still apply to the new records by
        // type.
        this.adapter.replaceData(info.regret_medicine_records)
    }

    override fun onClick(v: View?) {
        if (v == this.binding.recoveryText) {
            val info = this.info ?: return
            val hasRecords: Boolean =
                this.adapter.getUnselectedRecords().firstOrNull { it.count != 0 } != null
            if (!hasRecords)  {
                showEmptyDialog()
                return
            }

            if (info.amount == 0) {
                EventTracker.event("regret_recentday_free")
                    .build().send()

                // The free order passes 2 with no pay code, while onPaymentSelected passes 1 with
                // the chosen pay type's code.
                presenter.submitRecoveryOrder(
                    2,
                    null,
                    this.adapter.getUnselectedRecords()
                )
            } else {
                // 付费
                EventTracker.event("regret_recentday_pay")
                    .build().send()
                showPayDialog()
            }
        } else if (v == this.binding.loginText) {
            VerifyLoginActivity.start(context)
        }
    }

    /**
     * The signature matches the reload listener reference; the view is ignored.
     */
    private fun onReloadClick(view: View) {
        presenter.loadRecoveryInfo()
    }

    /**
     * 错误弹窗消失
     */
    private fun onErrorDismiss(dialog: SimpleMsgDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * 错误弹窗消失
     */
    private fun onRetryDismiss(dialog: SimpleMsgDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * 展示空的弹窗
     */
    private fun showEmptyDialog() {
        SimpleMsgDialog(context).setMessage(getString(R.string.tip_error_adjust))
            .setOkButton(getString(R.string.common_ok), this::onRetryDismiss)
            .show()
    }

    /**
     * 展示支付弹窗
     */
    private fun showPayDialog() {
        val info = this.info ?: return

        val dialog = PayDialog(context)
        loadingDialog = dialog
        // setAmount returns a nullable value, so if it returns null the callback is never set and
        // show is never called.
        dialog.setAmount(info.amount)
            ?.setCallback(this::onPaymentSelected)
            ?.show()
    }

    private fun onPaymentSelected(payType: PayDialog.PayType) {
        // The unselected records are read again at the moment of payment choice, so any toggles
        // made before choosing are included.
        presenter.submitRecoveryOrder(
            1,
            payType.code,
            this.adapter.getUnselectedRecords()
        )
    }

}
