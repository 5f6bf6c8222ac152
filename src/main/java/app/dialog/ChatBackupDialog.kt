/*
 * Shows a confirmation dialog that summarizes a chat-history backup or restore (time range and
 * message count) and runs the supplied callback when the user confirms. Construction does all the
 * work: the lazy binding is inflated, set as content, the window width is fixed and bindContent
 * fills the texts and wires the buttons. The isBackup flag only switches the wording between
 * backup and restore; the time-range and count line is built the same way in both branches.
 */
package app.dialog

import app.core.DateUtil
import app.core.DensityUtils
import app.ui.listener.ClickListener
import android.content.Context
import android.view.ViewGroup
import zone.gardazo.gardazo.base.SafeDialog
import zone.lovebook.lovebook.databinding.DialogChatBackupTipBinding

class ChatBackupDialog(
    context: Context,
    private val isBackup: Boolean, // true为备份，false为恢复
    private val count: Int,
    private val startTime: Long,
    private val endTime: Long,
    val callback: () -> Unit
) : SafeDialog(context) {

    /**
     * Inflated on first access, which happens in init, so the layout exists as soon as the
     * constructor returns.
     */
    private val binding by lazy {
        DialogChatBackupTipBinding.inflate(layoutInflater)
    }

    init {
        setContentView(binding.root)

        // 设置对话框宽度
        window?.setLayout(DensityUtils.dpToPx(context, 907f), ViewGroup.LayoutParams.WRAP_CONTENT)

        bindContent()
    }

    private fun bindContent() {
        // Both ends use the same minute-precision pattern, so seconds in startTime and endTime
        // never appear in the text.
        val startDate = DateUtil.format2("yyyy/MM/dd HH:mm", startTime)
        val endDate = DateUtil.format2("yyyy/MM/dd HH:mm", endTime)

        // 根据isBackup设置不同的文本
        if (isBackup) {
            binding.titleText.text = "聊天记录备份"
            binding.content1Text.text = "即将备份的聊天数据详情："
            binding.content2Text.text =
                String.format(
                    "聊天时间范围：%s - %s\n聊天数量：%s条",
                    startDate,
                    endDate,
                    count
                )
            binding.content3Text.text = "备份过程中请勿退出情物语"
            binding.confirmText.text = "开始备份"
        } else {
            binding.titleText.text = "聊天记录恢复"
            binding.content1Text.text = "即将恢复的聊天数据详情："
            binding.content2Text.text =
                String.format(
                    "聊天时间范围：%s - %s\n聊天数量：%s条",
                    startDate,
                    endDate,
                    count
                )
            binding.content3Text.text = "恢复过程中请勿退出情物语"
            binding.confirmText.text = "开始恢复"
        }

        // Cancel only closes the dialog; callback is not invoked on this path.
        binding.cancelText.setOnClickListener {
            dismiss()
        }

        // callback runs before dismiss, so it executes while the dialog is still showing;
        // dismissing is left to this handler rather than to the callback.
        binding.confirmText.setOnClickListener(ClickListener {
            callback()
            dismiss()
        })
    }
}
