/*
 * Dialog for choosing between sex values 1 and 2, starting from the value stored in UserSession.
 * Tapping either row sets selectedSex and redraws both rows, and confirm passes the current value
 * to the callback without dismissing.
 */
package user.dialog

import app.core.DensityUtils
import app.core.UserSession
import android.content.Context
import android.view.View
import android.view.ViewGroup
import zone.gardazo.gardazo.base.SafeDialog
import zone.lovebook.lovebook.databinding.DialogUserInfoSexBinding

class SexDialog(context: Context, private val onSexChanged: (Int) -> Unit) : SafeDialog(context) {

    val binding by lazy { DialogUserInfoSexBinding.inflate(layoutInflater) }

    private var selectedSex = UserSession.getSex()

    init {
        setContentView(binding.root)
        window?.setLayout(DensityUtils.dp(907f), ViewGroup.LayoutParams.WRAP_CONTENT)
        setupListeners()
    }

    private fun setupListeners() {
        // Drawing before the listeners are attached makes the stored value visible as soon as the
        // dialog opens.
        updateSexViews()

        // The listener properties are read on click, after construction has finished.
        binding.boyLayout.setOnClickListener { onBoyClick.onClick(it) }
        binding.girlLayout.setOnClickListener { onGirlClick.onClick(it) }

        binding.cancelText.setOnClickListener { onCancelClick.onClick(it) }
        binding.confirmText.setOnClickListener { onConfirmClick.onClick(it) }
    }

    private val onBoyClick = View.OnClickListener {
        selectedSex = 1
        updateSexViews()
    }

    private val onGirlClick = View.OnClickListener {
        selectedSex = 2
        updateSexViews()
    }

    private val onCancelClick = View.OnClickListener { dismiss() }
    private val onConfirmClick = View.OnClickListener {
        // If neither row was tapped, this is still the value read from UserSession.
        onSexChanged(selectedSex)
    }

    fun updateSexViews() {
        // Both rows are styled only on whether selectedSex equals 1. Any other value, such as 2 or
        // an unset 0, gives the boy row no stroke and a hidden check, and the girl row a 3 dp
        // stroke and a visible check.
        binding.boyImg.setStrokeWidth(if (selectedSex != 1) 0f else DensityUtils.dp(3f).toFloat())
        binding.boyCheckedImg.visibility = if (selectedSex != 1) View.INVISIBLE else View.VISIBLE

        binding.girlImg.setStrokeWidth(if (selectedSex != 1) DensityUtils.dp(3f).toFloat() else 0f)
        binding.girlCheckedImg.visibility = if (selectedSex == 1) View.INVISIBLE else View.VISIBLE

    }

}
