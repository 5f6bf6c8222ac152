/*
 * Drives the chat backup and restore screen. Each of the two entry layouts reports an event and
 * checks VIP status. Non-VIP users get the upgrade dialog, and VIP users trigger a presenter call.
 * The presenter's results come back through the ChatBackupView callbacks, which show a confirm
 * dialog, an empty-state message or the loading overlay with percent progress. A confirmed backup
 * dialog calls backupChats, and a confirmed restore dialog calls downloadBackup with the loaded
 * entry. While the loading overlay is visible the back key is ignored, and the title bar fades in
 * as the scroll view moves.
 */
package zone.gardazo.gardazo.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import chat.view.ChatBackupView
import app.dialog.ChatBackupDialog
import app.ui.listener.ClickListener
import chat.presenter.ChatBackupPresenter
import app.core.DensityUtils
import app.core.EventTracker
import app.core.UserSession
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityChatBackupBinding
import zone.gardazo.gardazo.entity.ChatBackupEntity
import zone.gardazo.gardazo.setting.ui.VipActivity

/**
 * 聊天记录备份/恢复页面
 */
class ChatBackupActivity : BaseActivity<ChatBackupPresenter>(), ChatBackupView, View.OnClickListener {

    /** 视图Binding */
    private val binding by lazy {
        ActivityChatBackupBinding.inflate(layoutInflater)
    }

    public companion object Launcher {

        public fun start(context: Context) {
            val intent = Intent(context, ChatBackupActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        initView()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 更新导航栏透明度
        binding.titleBar.background.mutate().alpha = 0
        // The starting alpha above is set on a mutate()d drawable so the change does not reach
        // other views sharing the same background state. After that, every scroll change
        // recomputes the alpha from the vertical offset y, and the other offsets are ignored.
        binding.scrollView.setScrollChangedListener { _, y, _, _ ->
            updateTopLayoutAlpha(y)
        }
        // Built with spans so that only the third point is drawn in the theme color, while the
        // other parts keep the view's default text color.
        binding.tipText.text = SpannableStringBuilder()
            .append("温馨提醒：\n1.建议在更换设备或卸载应用前备份聊天数据，否则应用一经删除，聊天数据将无法恢复；\n2.备份和恢复的过程可能需要一定的耗时，请中途不要退出应用，避免造成数据备份/恢复错误；\n")
            .append(
                "3.每次备份时会将当前本地存在的聊天记录进行上传，之前上传至云端的备份数据将被覆盖，为了保证聊天数据的完整性，建议每次备份前先进行恢复操作，以保证最新备份至云端的数据是相对完整的，避免重要记录丢失；\n",
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)),
                33
            )
            .append("4.请在数据备份/恢复前，检查您的网络情况，保证备份/恢复操作顺利进行；")
        // 开始备份
        binding.backupLayout.setOnClickListener(ClickListener(this))
        // 恢复上传记录
        binding.recoveryLayout.setOnClickListener(ClickListener(this))
    }

    /**
     * 更新导航栏透明度（导航栏与状态栏的渐变过程）
     */
    private fun updateTopLayoutAlpha(y: Int) {
        // The fade runs over 200 dp of scrolling, and the result is clamped to 0..255. A negative
        // y from overscroll stays transparent, and anything past the range stays fully opaque.
        val distance = DensityUtils.dp(200f)
        val progress = y / distance
        // 根据滑动距离计算标题Bar的透明度，最大255
        var alpha = (progress * 255).toInt()
        // 处理值的合法性
        alpha = 0.coerceAtLeast(alpha.coerceAtMost(255))
        // 更新导航栏的透明度
        binding.titleBar.background.mutate().alpha = alpha
    }

    override fun createPresenter(): ChatBackupPresenter {
        return ChatBackupPresenter()
    }

    override fun onClick(v: View) {
        // 开始备份
        if (v == binding.backupLayout) {
            // The event is reported before the VIP check, so taps by non-VIP users are counted
            // too.
            EventTracker.create("chat_br_backup").report()
            if (!UserSession.isVip()) {
                // 弹出非会员用户提示
                showVipDialog()
            } else {
                // Backup starts with a count query rather than an upload. The upload runs only
                // from the confirm dialog shown in onBackupStatsUpdated.
                presenter.queryBackupCount()
            }
        }
        // 开始恢复
        else if (v == binding.recoveryLayout) {
            EventTracker.create("chat_br_recovery").report()
            if (!UserSession.isVip()) {
                // 弹出非会员用户提示
                showVipDialog()
            } else {
                // 开始恢复操作
                presenter.loadLatestBackup()
            }
        }
    }

    override fun onBackPressed() {
        // The overlay is shown only while a backup or restore runs, so back presses are dropped
        // until onBackupFinished or onRestoreFinished hides it. This matches the tip asking users
        // not to leave mid-operation.
        if (binding.loadingLayout.visibility == View.VISIBLE) {
            return
        }
        super.onBackPressed()
    }

    override fun onNothingToBackUp() {
        SimpleMsgDialog(context)
            .setTitleText("无需备份")
            .setMessage("本地聊天数据为空，无需进行备份哦")
            .setOkButton("知道了") { dialog, _ ->
                dialog?.dismiss()
            }
            .show()
    }

    override fun onBackupStatsUpdated(messageCount: Int, createAt: Long, updateAt: Long) {
        // 弹出备份提示框
        ChatBackupDialog(context, true, messageCount, createAt, updateAt) {
            // Confirming this dialog is the only place in this screen that starts backupChats.
            presenter.backupChats()
        }.show()
    }

    override fun onBackupStarted() {
        // 开始备份
        binding.loadingTitleText.text = "聊天数据备份中(0%)..."
        // 显示Loading
        binding.progressBar.progress = 0
        // Making the overlay visible also starts blocking the back key in onBackPressed.
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun onBackupProgress(progress: Float) {
        // Posted to the main looper so this callback may come from a worker thread. Progress is
        // treated as a 0..1 fraction, e.g. 0.427 becomes 42 after truncation.
        Handler(Looper.getMainLooper()).post {
            // 更新备份进度
            binding.progressBar.progress = (progress * 100).toInt()
            // The label reads the value back from the bar, so it shows whatever the ProgressBar
            // actually stored.
            binding.loadingTitleText.text = "聊天数据备份中(${binding.progressBar.progress}%)..."
        }
    }

    override fun onNoCloudBackup() {
        // 提醒用户云端备份数据为空
        SimpleMsgDialog(context)
            .setMessage("云端备份数据为空，您无需进行恢复")
            .setOkButton("我知道了") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * INVISIBLE keeps the layout's space, and onBackPressed stops blocking as soon as the overlay
     * is no longer VISIBLE.
     */
    override fun onBackupFinished() {
        // 隐藏Loading
        binding.loadingLayout.visibility = View.INVISIBLE
    }

    override fun onRestoreStarted() {
        // 开始恢复聊天记录
        binding.loadingTitleText.text = "聊天数据恢复中(0%)..."
        // 显示Loading
        binding.progressBar.progress = 0
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun onRestoreProgress(progress: Float) {
        Handler(Looper.getMainLooper()).post {
            // 更新恢复的进度
            binding.progressBar.progress = (progress * 100).toInt()
            binding.loadingTitleText.text = "聊天数据恢复中(${binding.progressBar.progress}%)..."
        }
    }

    override fun onBackupItemLoaded(data: ChatBackupEntity.Data) {
        // The entity's start and end values are multiplied by 1000 before reaching the dialog,
        // e.g. 1700000000 becomes 1700000000000. The false flag is passed for the restore case,
        // and confirming downloads this exact entry.
        ChatBackupDialog(context, false, data.messages_count, data.started_at * 1000, data.ended_at * 1000) {
            presenter.downloadBackup(data)
        }.show()
    }

    override fun onRestoreFinished() {
        // 隐藏Loading
        binding.loadingLayout.visibility = View.INVISIBLE
    }

    /**
     * 非会员用户进行操作时的提示
     */
    private fun showVipDialog() {
        // Both the backup and restore branches show this dialog. The OK button opens VipActivity
        // and then dismisses the dialog.
        SimpleMsgDialog(context)
            .setMessage("VIP用户可享受聊天记录的备份和恢复服务，是否立即开通VIP？")
            .setCancelButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .setOkButton("立即开通") { dialog, _ ->
                VipActivity.start(context)
                dialog.dismiss()
            }
            .show()
    }
}
