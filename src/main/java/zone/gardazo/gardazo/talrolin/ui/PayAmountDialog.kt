package zone.gardazo.gardazo.talrolin.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import app.ui.listener.ClickListener
import java.text.DecimalFormat
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.common.ui.PayDialog
import zone.gardazo.gardazo.databinding.DialogTalroLinPayBinding

/**
 * Pays for pinning a post: shows the price and lets the user pick Alipay or WeChat Pay. Paying
 * hands the chosen payment type to the listener; the caller dismisses the dialog.
 */
class PayAmountDialog(context: Context) : SafeDialog(context) {
    private val binding = DialogTalroLinPayBinding.inflate(layoutInflater)
    private var amount = 0
    private var payType = PayDialog.PayType.TYPE_ALIPAY
    private var onConfirm: ((PayAmountDialog) -> Unit)? = null

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(false)
        binding.alipayLayout.setOnClickListener(ClickListener { select(PayDialog.PayType.TYPE_ALIPAY) })
        binding.wxpayLayout.setOnClickListener(ClickListener { select(PayDialog.PayType.TYPE_WXPAY) })
        binding.cancelBtn.setOnClickListener(ClickListener { dismiss() })
        binding.payBtn.setOnClickListener(ClickListener { onConfirm?.invoke(this) })
        select(payType)
    }

    private fun select(type: PayDialog.PayType) {
        payType = type
        binding.alipayRadioImg.setImageResource(if (type == PayDialog.PayType.TYPE_ALIPAY) R.drawable.radio_pre else R.drawable.radio)
        binding.wxpayRadioImg.setImageResource(if (type == PayDialog.PayType.TYPE_WXPAY) R.drawable.radio_pre else R.drawable.radio)
        binding.payBtn.text = String.format("%s支付%s", type.label, DecimalFormat("￥0.00").format(amount / 100f))
    }

    /** The price in fen. */
    fun setAmount(amount: Int): PayAmountDialog {
        this.amount = amount
        select(payType)
        return this
    }

    fun setOnConfirmListener(listener: (PayAmountDialog) -> Unit): PayAmountDialog {
        onConfirm = listener
        return this
    }

    /** The chosen payment type's code (1 WeChat Pay, 2 Alipay), as the pin order takes it. */
    fun getSelectedAmount(): Int = payType.code
}
