/*
 * Shows a paid recovery offer for the signed-in user, with its price and record list, and runs the
 * payment for it. onCreate asks the presenter to load the offer and registers payCallback with
 * PaymentManager; the presenter answers through showSpaceInfo or showSpaceError. Tapping the
 * recovery button opens a PayDialog. The chosen pay type goes to presenter.submitSpaceOrder, which
 * answers through showPayment, and that starts the matching PaymentManager flow. A paid result
 * makes the presenter query the order, and the outcome arrives in showPayStatus. The spaceRecovery
 * field, set by showSpaceInfo, gates the click, the dialog and showPayment.
 */
package zone.gardazo.gardazo.recovery.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.recovery.view.RecoverySpaceView
import app.core.PaymentManager
import app.core.UserSession
import app.ui.listener.ClickListener as OnClickListenerWrapper
import app.recovery.RecoverySpacePresenter
import java.text.DecimalFormat
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.PayDialog
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityRecoverySpaceBinding
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.PayInfoBean
import zone.gardazo.gardazo.entity.RecoverySpaceInfoEntity
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity
import zone.gardazo.gardazo.recovery.adapter.RecoverySpaceAdapter

class RecoverySpaceActivity : BaseActivity<RecoverySpacePresenter>(), RecoverySpaceView, View.OnClickListener {
    private val bindingLazy = lazy {
        ActivityRecoverySpaceBinding.inflate(layoutInflater)
    }

    private val adapterLazy = lazy {
        RecoverySpaceAdapter()
    }

    val adapter: RecoverySpaceAdapter by adapterLazy
    val binding: ActivityRecoverySpaceBinding by bindingLazy

    /**
     * Used with amount / 100f, so an amount of 990 becomes 9.9 and is shown as "￥9.90".
     */
    private val amountFormat = DecimalFormat("￥0.00")

    /**
     * Stays null until showSpaceInfo receives non-null data, and the recovery click, showPayDialog
     * and showPayment do nothing while it is null.
     */
    private var spaceRecovery: RecoverySpaceInfoEntity.SpaceRecovery? = null
    /**
     * Holds the most recent dialog so the payment callback can dismiss it, and each showPayDialog
     * call replaces it.
     */
    private var payDialog: PayDialog? = null
    private val payCallback = object : PaymentManager.PaymentListener {
        override fun onPayResult(payInfo: PayInfoBean, result: Int) {
            // 0: cancelled, 1: paid, anything else: failed
            when (result) {
                // A cancel leaves the pay dialog open.
                0 -> showToast("支付已取消")
                1 -> {
                    // A paid result triggers a status query for the order number, and the final
                    // outcome comes back through showPayStatus.
                    presenter.queryPayStatus(payInfo.orderNo)
                    payDialog?.dismiss()
                }
                else -> {
                    showToast("支付失败")
                    payDialog?.dismiss()
                }
            }
        }

    }

    override fun createPresenter(): RecoverySpacePresenter {
        return RecoverySpacePresenter()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.recoveryText -> {
                spaceRecovery?.let {
                    // Looks for the first record with a non-zero count; an empty list or all-zero
                    // counts gives null, which leads to the exit dialog instead of payment.
                    val set = adapter.data.find { item ->
                        item.count != 0
                    }
                    if (set == null) {
                        showExitDialog()
                    } else {
                        showPayDialog()
                    }
                }
            }
            binding.loginText -> {
                VerifyLoginActivity.start(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)

        initView()

        presenter.loadSpaceInfo()

        // The registration is bound to this activity and is undone in onDestroy.
        PaymentManager.register(this, payCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        PaymentManager.unregister(this)
    }

    private fun initView() {
        // Re-run on every user-info change: guests see only the login prompt and others see only
        // the recovery button, with INVISIBLE keeping the layout space.
        UserSession.userInfoLiveData.observe(this) {
            binding.loginText.visibility = if (UserSession.isGuest()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.recoveryText.visibility = if (!UserSession.isGuest()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // The reload repeats the initial load, so its result lands again in showSpaceInfo or
        // showSpaceError.
        binding.networkErrorLayout.setOnReloadClickListener {
            presenter.loadSpaceInfo()
        }

        binding.recoveryText.setOnClickListener(OnClickListenerWrapper(this))
        binding.loginText.setOnClickListener(OnClickListenerWrapper(this))
    }

    private fun showExitDialog() {
        // The dialog cannot be cancelled or closed with back, so its OK button, which finishes the
        // activity, is the only way out.
        SimpleMsgDialog(activity)
            .setMessage(getString(R.string.space_recovery_failure_dialog_message))
            .apply {
                setCancelable(false)
                setBackPressBlocked(true)
            }
            .setOkButton(getString(R.string.ok)) { d, _ ->
                d.dismiss()
                finish()
            }
            .show()
    }

    private fun showPayDialog() {
        spaceRecovery?.let {
            val dialog = PayDialog(activity)
            payDialog = dialog
            // setAmount returns a nullable dialog; if it is null, the callback and show are
            // skipped, but payDialog still points at the dialog.
            dialog.setAmount(it.amount)
                ?.setCallback { payType: PayDialog.PayType ->
                    presenter.submitSpaceOrder(payType.code)
                }
                ?.show()
        }
    }

    override fun showSpaceError() {
        binding.contentLayout.visibility = View.INVISIBLE
        binding.errorLayout.visibility = View.VISIBLE
    }

    override fun showSpaceInfo(recoverySpaceInfoEntity: RecoverySpaceInfoEntity.SpaceRecovery?) {
        // Null data means there is nothing to recover, so the user is sent away through the exit
        // dialog.
        if (recoverySpaceInfoEntity == null) {
            showExitDialog()
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.errorLayout.visibility = View.INVISIBLE

            spaceRecovery = recoverySpaceInfoEntity
            val amount = recoverySpaceInfoEntity.amount
            // The amount is in hundredths, for example 1990 is formatted as "￥19.90" and inserted
            // into the recovery_pay string.
            binding.recoveryText.text = getString(R.string.recovery_pay, amountFormat.format(amount / 100f))
            adapter.replaceData(recoverySpaceInfoEntity.records)
        }

    }

    override fun showError(message: String?) {
        SimpleMsgDialog(this)
            .setMessage(message)
            .setOkButton("知道啦") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun showPayStatus(isSuccess: Boolean, message: String) {
        // On success the screen closes; on failure the message is shown and the offer is reloaded
        // so the list and price are refreshed.
        if (isSuccess) {
            showToast(getString(R.string.recovery_success))
            finish()
        } else {
            showToast(message)
            presenter.loadSpaceInfo()
        }
    }

    override fun showPayment(orderNo: String, payment: OrderInitiatePayEntity.Payment) {
        val bean = PayInfoBean()
        bean.orderNo = orderNo;
        bean.goodsName = "恋爱记录恢复"
        spaceRecovery?.let {
            // The bean carries the same hundredths amount that the screen shows.
            bean.amount = it.amount;
            // Type 1 passes the whole payload to WeChat Pay, type 2 passes only its order_info to
            // Alipay, and any other type starts no payment.
            when(payment.type){
                1 -> {
                    PaymentManager.payWechat(this, activity, bean, payment.payload)
                }
                2 -> {
                    PaymentManager.payAlipay(this, this, bean, payment.payload.order_info)
                }
            }
        }

    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RecoverySpaceActivity::class.java))
        }
    }
}
