/*
 * Shows the chat settings screen: two switches (online reminder and blacklist), buttons that open
 * other chat screens, a nickname editor and clearing of local chat history. initView reads the
 * starting switch states from ChatSettings and wires every control. User actions go to the
 * ChatSettingPresenter, which answers through the ChatSettingsView callbacks at the end of the
 * class; those callbacks set the switches or close dialogs. The online reminder is only saved for
 * VIP users, and otherwise a tip dialog offers the VIP screen, whose result is handled in
 * onActivityResult.
 */
package zone.gardazo.gardazo.chat.ui

import app.ui.listener.ClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import app.chat.ChatRepository
import app.chat.ChatSettings
import app.chat.ResultCallback
import app.core.EventTracker
import app.core.UserSession
import app.ui.dialog.InputDialog
import app.ui.dialog.VipTipDialog
import chat.presenter.ChatSettingPresenter
import chat.view.ChatSettingsView
import org.greenrobot.eventbus.EventBus
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityChatDetailsBinding
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.setting.ui.VipActivity

class ChatDetailsActivity : BaseActivity<ChatSettingPresenter>(), ChatSettingsView, View.OnClickListener {

    companion object ChatDetailsLauncher {

        fun start(context: Context) {
            context.startActivity(Intent(context, ChatDetailsActivity::class.java))
        }

    }

    private lateinit var binding: ActivityChatDetailsBinding
    /**
     * Built in initView. The lambda passed to it opens VipActivity with vipRequestCode, and
     * onActivityResult matches that code to close the tip once the user is VIP.
     */
    lateinit var vipTipDialog: VipTipDialog
    /**
     * Holds the nickname InputDialog so the presenter callback onNicknameSaved can reach it.
     */
    private var currentDialog: SafeDialog?=null

    private val vipRequestCode = 100

    override fun createPresenter(): ChatSettingPresenter {
        return ChatSettingPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        immersive()
        vipTipDialog = VipTipDialog(this){
            VipActivity.startForResult(this, vipRequestCode )
        }
        // Each button gets its own ClickListener wrapping this activity, so every tap ends in
        // onClick, which picks the action by comparing the view with the binding fields.
        binding.chatRecordBtn.setOnClickListener(ClickListener(this))
        binding.changeChatBackgroundBtn.setOnClickListener(ClickListener(this))
        binding.notificationBtn.setOnClickListener(ClickListener(this))
        binding.deleteChatRecordBtn.setOnClickListener(ClickListener(this))
        binding.backupChatRecordBtn.setOnClickListener(ClickListener(this))
        binding.reportBtn.setOnClickListener(ClickListener(this))
        binding.nicknameBtn.setOnClickListener(ClickListener(this))

        ChatSettings.let {
            binding.otherHalfOnlineReminderSwitch.isChecked = it.isCoupleOnlineRemind
            binding.otherHalfOnlineReminderSwitch.setOnCheckedChangeListener {
                    buttonView, isChecked ->
                onOnlineReminderToggled(buttonView, isChecked)
            }
            binding.blacklistSwitch.isChecked = it.blacklistSwitch
            // A touch listener is used instead of a check listener. The blacklist switch is
            // changed only by onBlacklistChanged after the presenter answers, so a tap on its own
            // never flips it.
            binding.blacklistSwitch.setOnTouchListener{ v, event ->
                onBlacklistTouch(v, event)
            }
        }
    }

    private fun onOnlineReminderToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user presses pass this check. The switch changes made at the revert below and in
        // onOnlineRemindSaveFailed are ignored, so they are not sent back to the presenter.
        if (!buttonView.isPressed) return

        if (UserSession.isVip()) {
            presenter.setCoupleOnlineRemind(isChecked)
        } else {
            // For non-VIP users the tap has already turned the switch on, so it is set back to off
            // before the tip is shown.
            binding.otherHalfOnlineReminderSwitch.isChecked = false
            vipTipDialog.setContent("开通VIP后即可收到另一半上线提醒哦～")
            vipTipDialog.show()
        }
    }

    private fun onBlacklistTouch(view: View, event: MotionEvent): Boolean {
        // Both branches return true, so every touch event is consumed and only ACTION_UP acts.
        // Turning the blacklist off is sent at once, while turning it on first needs the
        // confirmation dialog.
        return if (event.action == MotionEvent.ACTION_UP) {
            if (!binding.blacklistSwitch.isChecked) {
                SimpleMsgDialog(activity)
                    .setTitleText("开启小黑屋？")
                    .setMessage("开启后，您将拒绝接收另一半发送给您的蜜聊消息")
                    .setCancelButton("确认开启") { dialog, view ->
                        onBlacklistConfirm(dialog,view) }
                    .setOkButton("我再想想") { dialog, view -> dismissDialog(dialog,view) }.show()
            } else {
                presenter.setBlacklist(false)
            }
            true
        } else {
            true
        }
    }

    /**
     * Sends the request only. The switch is updated later in onBlacklistChanged.
     */
    private fun onBlacklistConfirm(dialog: SimpleMsgDialog, view: View) {
        presenter.setBlacklist(true)
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: SimpleMsgDialog, view: View) {
        dialog.dismiss()
    }

    private fun setNickname(s: String) {
        presenter.setCoupleNickname(s)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.chatRecordBtn -> {
                ChatRecordActivity.start(this)
            }

            binding.notificationBtn -> {
                ChatNotificationActivity.start(this)
            }

            binding.deleteChatRecordBtn -> {
                showClearChatDialog()
            }

            binding.backupChatRecordBtn -> {
                EventTracker.create("chat_more_br").send()
                ChatBackupActivity.start(activity)
            }

            binding.changeChatBackgroundBtn -> {
                // The request code 2130 is matched in onActivityResult, where result code 102
                // closes this screen.
                ChangeChatBackgroundActivity.start(this, 2130)
            }

            binding.reportBtn -> {
                // 举报TA
                presenter.reportChat()
            }

            binding.nicknameBtn -> {
                "Ta".let { name ->
                    ChatSettings.let {
                        // The input is prefilled with the nickname from ChatSettings when it is
                        // non-empty, and otherwise with the one from UserSession.
                        if (it.coupleNickname.isNullOrEmpty()) UserSession.getCoupleNickname()
                        else it.coupleNickname
                    }.let {
                        // Kept in a field so onNicknameSaved can close it once the nickname is
                        // saved.
                        currentDialog = InputDialog(this).setTitleText("修改${name}的聊天昵称")
                            .setInputText(it).setHint("请输入${name}的昵称")
                            .onConfirm {name -> setNickname(name)}
                        currentDialog?.show()
                    }
                }
            }
        }
    }

    /**
     * The "清空" button starts clearChatRecord, which leaves this dialog open. ClearChatCallback
     * closes it only when the clear succeeds.
     */
    fun showClearChatDialog() {
        SimpleMsgDialog(activity)
            .setMessage("确定删除本地聊天记录？")
            .setOkButton("我再想想"){
                    dialog, view -> dismissDialogSafely(dialog,view)
            }
            .setCancelButton("清空" ){ dialog, view ->
                clearChatRecord(dialog,
                    view)}
            .show()
    }

    private fun dismissDialogSafely(dialog: SimpleMsgDialog?, view: View) {
        dialog?.dismiss()
    }

    private fun clearChatRecord(dialog: SimpleMsgDialog?, view: View) {
        // The progress dialog is shown before the repository call, and ClearChatCallback dismisses
        // it on both success and error.
        showProgressDialog()
        ChatRepository.clearConversation(ClearChatCallback(this, dialog))
    }

    override fun onNicknameSaved() {
        currentDialog?.dismiss();
    }

    /**
     * Nothing is updated because the switch already shows the value the user chose.
     */
    override fun onOnlineRemindSaved() {
    }

    override fun onBlacklistChanged(blacklist: Boolean) {
        binding.blacklistSwitch.isChecked = blacklist
    }

    override fun onChatReported() {
        showToast("举报成功")
    }

    override fun onOnlineRemindSaveFailed() {
        // Inverting the current state puts back the value the switch had before the user's toggle.
        // isPressed is false here, so onOnlineReminderToggled does not call the presenter again.
        binding.otherHalfOnlineReminderSwitch.isChecked = !binding.otherHalfOnlineReminderSwitch.isChecked
    }

    /**
     * The blacklist switch is changed only in onBlacklistChanged, so a failure leaves nothing to
     * put back.
     */
    override fun onBlacklistChangeFailed() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2130 && resultCode == 102) {
            finish()
        } else if(requestCode == vipRequestCode && UserSession.isVip()) {
            vipTipDialog.dismiss()
        }
    }

    /**
     * Holds the activity and the confirmation dialog. On error only the progress dialog is closed,
     * so the confirmation dialog stays open for another try.
     */
    class ClearChatCallback(
        private var activity: ChatDetailsActivity,
        private var dialog: SimpleMsgDialog?
    ) :ResultCallback<Unit> {

        override fun onError(e: Throwable) {
            e.printStackTrace()
            activity.dismissProgressDialog()
        }

        override fun onSuccess(data: Unit) {
            activity.showToast("聊天记录已清空")
            // Posts SimpleEvent code 15 on the default EventBus so that subscribers can react to
            // the cleared history.
            EventBus.getDefault().post(SimpleEvent<Any>(15))

            activity.dismissProgressDialog()
            dialog?.dismiss()
        }
    }

}
