/*
 * Confirmation dialog for deregistering the account, which forwards to the callback only once the
 * agreement checkbox is ticked. Tapping the agreement row toggles the checkbox, the agreement text
 * opens a web page at AdConfig.deregisterAgreementRoute, and cancel dismisses. Listeners are wired
 * in init right after the layout is set.
 */
package user.dialog

import app.ui.listener.ClickListener
import app.core.DensityUtils
import app.ui.view.AdConfig
import android.content.Context
import android.view.View
import android.view.ViewGroup
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.common.ui.SimpleWebActivity
import zone.lovebook.lovebook.databinding.DialogCancelAccountBinding

class DeregisterAccountDialog(context: Context, private val onDeregisterAccountClick: () -> Unit) :
    SafeDialog(context) {

    val binding by lazy { DialogCancelAccountBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
        window?.setLayout(DensityUtils.dp(907f), ViewGroup.LayoutParams.WRAP_CONTENT)
        bindListeners()
    }

    fun onAgreementClick(view: View) {
        binding.agreementCb.toggle()
    }

    fun onAgreementLinkClick(view: View) {
        SimpleWebActivity.startWithRoute(
            context,
            "注销协议",
            AdConfig.deregisterAgreementRoute
        )
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onConfirmClick(view: View) {
        // An unticked box stops here with a toast, and the callback is not called.
        if (!binding.agreementCb.isChecked) {
            showToast("请先阅读并同意协议内容")
            return
        }

        // The dialog stays open; closing it is left to whoever handles the callback.
        onDeregisterAccountClick()
    }

    fun bindListeners() {
        binding.agreementLayout.setOnClickListener { onAgreementClick(it) }
        binding.agreementText.setOnClickListener(ClickListener { onAgreementLinkClick(it) })
        binding.cancelText.setOnClickListener { onCancelClick(it) }
        binding.confirmText.setOnClickListener(ClickListener { onConfirmClick(it) })
    }
}
