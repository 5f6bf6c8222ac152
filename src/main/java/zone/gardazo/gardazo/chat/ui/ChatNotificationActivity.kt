/*
 * Shows three notification switches, fills them from ChatSettings and the IMManager notification
 * config, and passes user changes to ChatNotificationPresenter. The details switch never changes
 * itself: a touch only becomes a request, and the switch moves when the presenter calls
 * onNoticeEnabledChanged. The ring and vibrate switches toggle normally and report their new
 * value. initView must run after onCreate inflates the binding, since it reads the lateinit field.
 */
package zone.gardazo.gardazo.chat.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import app.chat.ChatSettings
import app.im.IMManager
import chat.presenter.ChatNotificationPresenter
import chat.view.ChatNoticeView
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityChatNotificationBinding

class ChatNotificationActivity : BaseActivity<ChatNotificationPresenter>(), ChatNoticeView {

    private lateinit var binding: ActivityChatNotificationBinding

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        immersive()
        binding.notificationShowDetailsSw.isChecked = ChatSettings.instance.isPushDetailSwitch
        binding.ringSw.isChecked = IMManager.instance.logLevel.getNotificationConfig().ring
        binding.vibrateSw.isChecked = IMManager.instance.logLevel.getNotificationConfig().vibrate

        // Returning true consumes every touch, so the switch never toggles itself; on release it
        // asks the presenter for the opposite of its current state.
        binding.notificationShowDetailsSw.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val isChecked = binding.notificationShowDetailsSw.isChecked
                presenter.setPushDetailSwitch(!isChecked)
            }
            true
        }

        binding.ringSw.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            presenter.setRingEnabled(isChecked)
        }
        binding.vibrateSw.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            presenter.setVibrateEnabled(isChecked)
        }
    }

    override fun createPresenter(): ChatNotificationPresenter {
        return ChatNotificationPresenter()
    }

    /**
     * This callback and the initial value in initView are the only places the details switch gets
     * its checked state.
     */
    override fun onNoticeEnabledChanged(enable: Boolean) {
        binding.notificationShowDetailsSw.isChecked = enable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ChatNotificationActivity::class.java)
            context.startActivity(intent)
        }
    }
}
