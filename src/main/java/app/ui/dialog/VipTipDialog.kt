/*
 * A wrap-content dialog that shows a tip message with an open button and a close button, both
 * handled by onClick. Its background is a drawable scaled to the content layout's width and
 * wrapped by NinePatchBuilder as a nine-patch. Only the close button dismisses. The open button
 * just reports to the stored callback.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.view.ViewGroup
import app.callback.ResultCallback
import app.core.DensityUtils
import app.core.DrawableBitmapUtil
import app.core.NinePatchBuilder
import app.core.ResourceUtils
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.lovebook.lovebook.databinding.DialogOpenVipTipBinding

open class VipTipDialog(context: Context, callback: ResultCallback<Void?>): SafeDialog(context), View.OnClickListener {
    val binding by lazy { DialogOpenVipTipBinding.inflate(layoutInflater) }

    private var callback: ResultCallback<Void?>? = null

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setupViews()

        this.callback = callback
    }

    private fun setupViews() {
        binding.apply {
            val drawable = ResourceUtils.getDrawable(R.mipmap.ic_open_vip_tips_dialog_bg)
            // The width comes from the layout params, not from a measured width, because the view
            // is not laid out yet during init.
            val bitmap: Bitmap = DrawableBitmapUtil.toBitmapWidth(drawable!!, contentLayout.layoutParams.width)
            val ninePatchDrawable: NinePatchDrawable? = NinePatchBuilder(context.resources, bitmap)
                .withStretch(DensityUtils.dpToPx(880f), 1).build()
            contentLayout.background = ninePatchDrawable

            closeBtn.setOnClickListener(ClickListener(this@VipTipDialog))
            openBtn.setOnClickListener(ClickListener(this@VipTipDialog))
        }
    }

    fun setContent(content: String) {
        // An empty string leaves the text from the layout in place.
        if (content.length > 0) {
            binding.contentText.setText(content)
        }
    }

    override fun onClick(v: View?) {
        when(v) {
            binding.openBtn -> {
                // The dialog stays open here, and the callback gets null as its Void result.
                callback?.onResult(null)
            }
            binding.closeBtn -> {
                dismiss()
            }
        }
    }
}
