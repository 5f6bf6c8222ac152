/*
 * A bottom sheet of user-level options. Its buttons open web pages or the message settings screen,
 * and each one then dismisses the dialog. The home switch starts from tweet_user_room_switch in
 * the UserSession setting config. The switch never toggles itself: a touch reports the requested
 * value through ResultCallback, and the caller applies the result with setHomeSwitchChecked.
 */
package zone.gardazo.gardazo.talrolin.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.core.UserSession
import app.ui.view.AdConfig
import app.callback.ResultCallback
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.common.ui.QwyWebActivity
import zone.gardazo.gardazo.databinding.DialogTalroLinUserMoreBinding

class UserSettingsDialog(context: Context) : SafeDialog(context), View.OnClickListener {

    private val bindingLazy = lazy { DialogTalroLinUserMoreBinding.inflate(layoutInflater) }
    private val binding: DialogTalroLinUserMoreBinding by bindingLazy

    /**
     * When this is null, touching the switch does nothing.
     */
    private var callback: ResultCallback<Boolean>? = null

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.MyBottomSheetDialog)
        setupListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        binding.orderBtn.setOnClickListener(this)
        binding.messageSettingBtn.setOnClickListener(this)
        binding.helpBtn.setOnClickListener(this)
        binding.termsBtn.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
        // A null config leaves the switch unchecked.
        binding.homeSw.isChecked = UserSession.getSettingConfig()?.tweet_user_room_switch == true
        // The touch is consumed; the caller receives the requested state and updates the switch itself
        binding.homeSw.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // For example, if the switch is off and the finger lifts, onResult(true) is sent,
                // and the switch stays off until setHomeSwitchChecked(true).
                callback?.onResult(!binding.homeSw.isChecked)
            }
            // Returning true consumes every touch event, so the switch cannot change its own
            // state.
            true
        }
    }

    fun setResultCallback(callback: ResultCallback<Boolean>?) {
        this.callback = callback
    }

    fun setHomeSwitchChecked(isEnable: Boolean) {
        binding.homeSw.isChecked = isEnable
    }

    override fun onClick(v: View) {
        when (v) {
            binding.orderBtn -> {
                // Each navigation starts its screen first and then dismisses this dialog.
                QwyWebActivity.start(context, AdConfig.LOVE_CIRCLE_STICK_ON_TOP_ORDER)
                dismiss()
            }

            binding.messageSettingBtn -> {
                TalroLinMessageSettingActivity.start(context)
                dismiss()
            }

            binding.helpBtn -> {
                QwyWebActivity.start(context, AdConfig.LOVE_CIRCLE_HELP)
                dismiss()
            }

            binding.termsBtn -> {
                QwyWebActivity.start(context, AdConfig.LOVE_CIRCLE_TERMS)
                dismiss()
            }

            binding.cancelText -> dismiss()
        }
    }
}
