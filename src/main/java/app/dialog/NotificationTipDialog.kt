/*
 * Prompts the user to open notification settings. Close only dismisses; open calls
 * NotificationHelper.open with the dialog's context and then dismisses. Both buttons share one
 * onClick through ClickListener wrappers.
 */
package app.dialog

import app.core.NotificationHelper
import app.ui.listener.ClickListener
import android.content.Context
import android.view.View
import zone.gardazo.gardazo.base.SafeDialog
import zone.lovebook.lovebook.databinding.DialogNotificationTipBinding

/**
 * 打开通知偏好设置提示框
 */
class NotificationTipDialog(context: Context) : SafeDialog(context), View.OnClickListener {
    private val binding: DialogNotificationTipBinding by lazy {
        DialogNotificationTipBinding.inflate(layoutInflater)
    }

    init {
        setContentView(binding.root)
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.closeBtn.setOnClickListener(ClickListener(this))
        binding.openBtn.setOnClickListener(ClickListener(this))
    }

    /**
     * Views other than the two buttons fall through the when and do nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.closeBtn -> dismiss()
            binding.openBtn -> {
                NotificationHelper.open(context)
                dismiss()
            }
        }
    }

}
