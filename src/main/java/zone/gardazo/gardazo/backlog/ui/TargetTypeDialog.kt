/*
 * Bottom dialog with three checkable options for the target type and a confirm button. Tapping an
 * option unchecks the other two, so they act as a single choice. Confirm turns the checked option
 * into 1, 2 or 3, passes it to the listener and dismisses. Callers call selectTargetType before
 * show so that the current value starts checked.
 */
package zone.gardazo.gardazo.backlog.ui

import app.ui.listener.ClickListener
import app.callback.ResultCallback
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.lovebook.lovebook.databinding.DialogBacklogTargetTypeBinding

/**
 * 备忘录选择目标类型的Dialog
 */
class TargetTypeDialog(context: Context) : SafeDialog(context), View.OnClickListener {

    companion object

    /**
     * 视图
     */
    private val binding: DialogBacklogTargetTypeBinding =
        DialogBacklogTargetTypeBinding.inflate(layoutInflater)

    /**
     * 点击确认后的回调
     */
    private var listener: ResultCallback<Int>? = null

    init {
        setContentView(binding.root)
        // Full width and content height, anchored to the bottom with the bottom-dialog animation
        // style.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        bindListeners()
    }

    /**
     * 绑定点击事件的响应
     */
    private fun bindListeners() {
        binding.selfBtn.setOnClickListener(ClickListener(this))
        binding.coupleBtn.setOnClickListener(ClickListener(this))
        binding.bothBtn.setOnClickListener(ClickListener(this))
        binding.confirmBtn.setOnClickListener(ClickListener(this))
    }

    /**
     * 设置点击确认后的回调
     */
    fun setListener(callback: ResultCallback<Int>) {
        listener = callback
    }

    /**
     * 选择某个目标类型
     * @param targetType 目标类型
     */
    fun selectTargetType(targetType: Int) {
        // All three are cleared first, so exactly one stays checked for 1 to 3. Any other value
        // leaves none checked.
        binding.selfBtn.isChecked = false
        binding.coupleBtn.isChecked = false
        binding.bothBtn.isChecked = false
        when (targetType) {
            1 -> {
                binding.selfBtn.isChecked = true
            }

            2 -> {
                binding.coupleBtn.isChecked = true
            }

            3 -> {
                binding.bothBtn.isChecked = true
            }
        }
    }

    override fun onClick(v: View) {
        // Any of the three options clears the others and checks the tapped view, which works like
        // a radio group.
        if (v == binding.selfBtn || v == binding.coupleBtn || v == binding.bothBtn) {
            binding.selfBtn.isChecked = false
            binding.coupleBtn.isChecked = false
            binding.bothBtn.isChecked = false
            (v as CheckedTextView).isChecked = true
        } else if (v == binding.confirmBtn) {
            // Self gives 1, otherwise couple gives 2, and anything else gives 3. That includes no
            // option checked: after selectTargetType(0), confirming returns 3.
            var targetType = 1
            if (!binding.selfBtn.isChecked) {
                targetType = if (binding.coupleBtn.isChecked) 2 else 3
            }
            // The dialog is dismissed even when no listener is set.
            listener?.onResult(targetType)
            dismiss()
        }
    }

}
