/*
 * Shows a dialog listing a gift delivery address (consignee, phone and location) for the user to
 * confirm. The view binding is inflated lazily on first use inside init, where the window is sized
 * and the fields are filled. The close icon and the cancel button only dismiss the dialog; confirm
 * runs the caller's callback and then dismisses it.
 */
package dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.WindowManager
import app.core.DensityUtils
import app.ui.listener.ClickListener as SafeClickListener
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.databinding.DialogGiftAddressConfirmBinding
import zone.gardazo.gardazo.entity.AddressListEntity

/**
 * 礼品收货地址确认弹窗
 */
class GiftAddressConfirmDialog(
    context: Context, val address: AddressListEntity.AddressesEntity,
    val callback: () -> Unit,
) : SafeDialog(context) {

    val binding by lazy { DialogGiftAddressConfirmBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
        // Width is 907 dp converted to pixels; height follows the content.
        window?.setLayout(DensityUtils.dp(907f), WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        bindViews()
    }

    @SuppressLint("SetTextI18n")
    private fun bindViews() {
        binding.consigneeText.setText(address.realname)
        // Formats as "+area code" followed by a space and the number, e.g. "+86 13800000000".
        binding.phoneText.setText("+" + address.phone_area_code + " " + address.phone)
        // Location and detail are joined with no separator between them.
        binding.addressText.setText(address.location + address.location_detail)

        binding.closeImg.setOnClickListener { dismiss() }
        binding.cancelText.setOnClickListener { dismiss() }
        // The callback runs before dismiss, so it still sees the dialog showing.
        binding.confirmText.setOnClickListener(SafeClickListener {
            callback()
            dismiss()
        })
    }
}
