/*
 * Dialog for editing the nickname, prefilled from UserSession. Confirm passes the field's raw text
 * to the callback without dismissing, while cancel dismisses.
 */
package user.dialog

import app.core.DensityUtils
import app.core.UserSession
import android.content.Context
import android.view.View
import android.view.ViewGroup
import zone.gardazo.gardazo.base.SafeDialog
import zone.lovebook.lovebook.databinding.DialogUserInfoNicknameBinding

class NicknameDialog(context: Context, private val onNicknameChanged:(name: String) -> Unit) :
        SafeDialog(context) {

    val binding by lazy { DialogUserInfoNicknameBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
        window?.setLayout(DensityUtils.dp(907f), ViewGroup.LayoutParams.WRAP_CONTENT)
        setupViews()
    }


    private fun setupViews() {
        binding.nicknameEt.setText(UserSession.getNickname())

        binding.cancelText.setOnClickListener { onCancelClick(it) }
        binding.confirmText.setOnClickListener { onConfirmClick(it) }
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onConfirmClick(view: View) {
        // The text goes out untrimmed and unchecked, so an empty field passes an empty string.
        onNicknameChanged(binding.nicknameEt.text.toString())
    }

}
