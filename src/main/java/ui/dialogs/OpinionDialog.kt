/*
 * Shows a full-screen feedback dialog with a text field. The submit button's background turns gray
 * when the field is empty and primary otherwise. Tapping submit passes the trimmed text to the
 * submit listener only if that text is non-empty. Tapping the content area or the root hides the
 * keyboard, and the close button dismisses the dialog.
 */
package ui.dialogs

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import app.callback.ResultCallback
import app.core.KeyboardUtils
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.lovebook.lovebook.databinding.DialogOpinionBinding

/**
 * 意见反馈弹窗
 */
class OpinionDialog(context: Context) : SafeDialog(context), View.OnClickListener {
    private val binding: DialogOpinionBinding
    private var submitListener: ResultCallback<String>? = null

    init {
        binding = DialogOpinionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.opinionContentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Checks the raw text, so whitespace-only input shows the primary background even
                // though onClick will not submit it.
                if (s == null || s.isEmpty()) {
                    binding.submitBtn.setBackgroundResource(R.drawable.bg_xip_radius_gray)

                } else {
                    binding.submitBtn.setBackgroundResource(R.drawable.bg_xip_radius_primary)
                }
            }
        })

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        binding.closeBtn.setOnClickListener(ClickListener(this))
        binding.submitBtn.setOnClickListener(ClickListener(this))
        binding.contentLayout.setOnClickListener(ClickListener(this))
        // The root and the content layout share one branch in onClick that hides the keyboard.
        binding.root.setOnClickListener(ClickListener(this))
    }

    override fun onClick(v: View) {
        if (v == binding.closeBtn) {
            dismiss()

        } else if (v == binding.submitBtn) {
            // Example: "  ok  " submits "ok"; "   " submits nothing. The dialog stays open after a
            // submit.
            val msg = binding.opinionContentEt.text.toString().trim()
            if (msg.isNotEmpty()) {
                submitListener?.onResult(msg)
            }

        } else if (v == binding.contentLayout || v == binding.root) {
            KeyboardUtils.hideKeyboard(binding.opinionContentEt)
        }
    }

    /**
     * Null clears the listener; submit taps then do nothing.
     */
    fun setSubmitListener(l: ResultCallback<String>?) {
        submitListener = l
    }
}
