/*
 * Shows a full-width dialog pinned to the bottom of the screen that asks the user to confirm
 * deleting a custom emoji. Both buttons route through this class's onClick, wrapped in
 * ClickListener. Delete notifies the optional listener and then dismisses; cancel just dismisses.
 */
package app.dialog

import app.callback.ResultCallback
import app.ui.listener.ClickListener
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.databinding.DialogEmojiCustomDeleteBinding

// 删除自定义表情对话框
class EmojiDeleteDialog(context: Context) : SafeDialog(context), View.OnClickListener {
    /**
     * Stays null until setOnDeleteListener is called; a delete tap with no listener set simply
     * closes the dialog.
     */
    private var onDelete: ResultCallback<Void?>? = null

    private val binding: DialogEmojiCustomDeleteBinding by lazy {
        DialogEmojiCustomDeleteBinding.inflate(layoutInflater)
    }

    init {
        // 设置布局
        setContentView(binding.root)

        // 设置窗口属性
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            // 设置动画
            setWindowAnimations(R.style.Animation_Bottom)
        }

        setClickListeners()


    }

    private fun setClickListeners() {
        binding.deleteBtn.setOnClickListener(ClickListener(this))
        binding.cancelBtn.setOnClickListener(ClickListener(this))
    }


    fun setOnDeleteListener(listener: ResultCallback<Void?>?) {
        onDelete = listener
    }

    /**
     * Matches the clicked view by identity against the two bound buttons; any other view is
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.deleteBtn -> {
                // The callback carries no payload, so null is passed as its Void? result.
                onDelete?.onResult(null)
                dismiss()
            }
            binding.cancelBtn -> {
                dismiss()
            }
        }
    }

}
