/*
 * A bottom-anchored, full-width sheet dialog whose menu rows are added at runtime through chained
 * addMenuItem calls. The init block sets the content view and the window layout, then wires the
 * cancel text to dismiss. Each row runs its callback first and then dismisses the dialog.
 */
package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.core.DensityUtils
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.databinding.DialogSimpleMore2Binding
import zone.gardazo.gardazo.databinding.IncludeSimpleMoreMenuBinding

class SimpleMoreDialog(context: Context) : SafeDialog(context) {
    val binding by lazy { DialogSimpleMore2Binding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.SlideInBottom)

        setupListeners()
    }

    private fun setupListeners() {
        binding.apply {
            cancelText.setOnClickListener(ClickListener {
                this@SimpleMoreDialog.dismiss()
            })
        }
    }

    fun addMenuItem(@DrawableRes iconId: Int, title: String, subtitle: String?, callback: () -> Unit): SimpleMoreDialog {
        // A 1 dp divider is added only when rows already exist, so three rows get two dividers and
        // none sits above the first row.
        if (binding.menuLayout.childCount > 0) {
            val v = View(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(1f))
            }
            binding.menuLayout.addView(v)
        }
        IncludeSimpleMoreMenuBinding.inflate(layoutInflater, binding.menuLayout, true).apply {
            iconImg.setImageResource(iconId)
            titleText.setText(title)
            // A null or empty subtitle hides the subtitle view.
            subtitleText.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            subtitleText.setText(subtitle)
            root.setOnClickListener(ClickListener {
                callback()
                this@SimpleMoreDialog.dismiss()
            })
        }
        // Returning the dialog lets callers chain several rows before showing it.
        return this
    }
}
