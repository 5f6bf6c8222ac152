/*
 * Shows a full-screen dialog presenting a gift with its image, tip and phase, letting the user
 * claim it. Views are filled in init once the lazily inflated binding is set as content. Claiming
 * runs the caller's callback and then dismisses; the close icon only dismisses.
 */
package dialog

import com.bumptech.glide.Glide
import android.content.Context
import android.view.WindowManager
import app.ui.listener.ClickListener as SafeClickListener
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.databinding.DialogRankingReceiveGiftBinding
import zone.gardazo.gardazo.entity.SweetnessGiftEntity

/**
 * 领取礼物弹窗
 */
class ReceiveGiftDialog(
    context: Context, val gift: SweetnessGiftEntity,
    val callback: () -> Unit,
) : SafeDialog(context) {

    val binding by lazy { DialogRankingReceiveGiftBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        bindViews()
    }

    private fun bindViews() {
        // Glide loads the image asynchronously from the gift's detail URL into the image view.
        Glide.with(context).load(gift.detail_image_url).into(binding.giftImg)
        binding.contentText.setText(gift.tip)
        binding.phaseText.setText(gift.phase)

        binding.ruleText.setOnClickListener(SafeClickListener {
        })
        // The callback runs before dismiss, so the claim action is started while the dialog is
        // still showing.
        binding.receiveText.setOnClickListener(SafeClickListener {
            callback()
            dismiss()
        })
        binding.closeImg.setOnClickListener(SafeClickListener { dismiss() })
    }
}
