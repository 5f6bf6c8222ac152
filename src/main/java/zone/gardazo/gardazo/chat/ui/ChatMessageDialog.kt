/*
 * A full-width confirmation dialog pinned to the bottom of the screen, with a title, a confirm
 * button and a cancel button. Confirm runs the optional OnConfirmListener and then closes the
 * dialog, while cancel only closes it. Callers set the title, the confirm label and the listener
 * after constructing it.
 */
package zone.gardazo.gardazo.chat.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.lovebook.lovebook.databinding.DialogChatMessageBinding

class ChatMessageDialog(context: Context) :
    SafeDialog(context) {
    private val binding: DialogChatMessageBinding
    private var listener: OnConfirmListener? = null

    init {
        binding = DialogChatMessageBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.FromLowToTopEnterExitAnimation)

        bindListeners()
    }

    private fun bindListeners() {
        binding!!.confirmBtn.setOnClickListener(View.OnClickListener {
            // The listener is read at click time, so it can be set or changed any time before the
            // tap. A null listener still closes the dialog.
            if (listener != null) {
                listener!!.onConfirm()
            }
            dismiss()
        })
        binding!!.cancelBtn.setOnClickListener(View.OnClickListener { dismiss() })
    }

    fun setListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    fun setConfirmText(confirmText: String) {
        binding!!.confirmBtn.setText(confirmText)
    }

    fun setDialogTitle(title: String) {
        binding!!.titleText.setText(title)
    }

    fun interface OnConfirmListener {
        fun onConfirm()
    }
}
