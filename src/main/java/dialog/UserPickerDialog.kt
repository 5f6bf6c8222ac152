package dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.databinding.DialogTalroLinReportBinding

/**
 * Picks the reasons for reporting a post or comment. Submit hands the checked reasons' texts to
 * the listener and closes; nothing checked sends nothing.
 */
class UserPickerDialog(context: Context) : SafeDialog(context) {
    private val binding = DialogTalroLinReportBinding.inflate(layoutInflater)
    private val reasons: List<CheckedTextView> = binding.run {
        listOf(advertisementBtn, falsehoodBtn, harassBtn, illegalBtn, infringementPrivateBtn, misleadBtn, personalAttackBtn, vulgarBtn)
    }
    private var listener: ((List<String>) -> Unit)? = null

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        reasons.forEach { reason -> reason.setOnClickListener { reason.toggle() } }
        binding.submitBtn.setOnClickListener(ClickListener {
            val checked = reasons.filter { it.isChecked }.map { it.text.toString() }
            if (checked.isEmpty()) return@ClickListener
            listener?.invoke(checked)
            dismiss()
        })
    }

    /** Clears the checked reasons and the listener, since one dialog serves every report. */
    fun reset() {
        reasons.forEach { it.isChecked = false }
        listener = null
    }

    fun setUsersListener(listener: (List<String>) -> Unit) {
        this.listener = listener
    }
}
