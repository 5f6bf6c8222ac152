package dialog

import android.content.Context
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.databinding.DialogPetInfoTipBinding

/**
 * 宠物信息说明弹窗
 */
class PetTipDialog(context: Context) : SafeDialog(context) {

    val binding by lazy { DialogPetInfoTipBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        binding.closeBtn.setOnClickListener { dismiss() }
    }
}
