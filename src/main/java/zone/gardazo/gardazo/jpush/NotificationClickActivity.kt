/*
 * Handles a tap on a push notification and always finishes itself afterwards. It parses the JSON
 * in the "messageExtra" extra into NotificationExtras and maps its module to a screen intent. If
 * the app already has open activities, that intent is started directly. Otherwise LaunchActivity
 * starts in a new task and carries the intent as the "jumpIntent" extra. The target is used only
 * when a user is logged in and their id equals receiver_id; a missing payload, a replay from
 * recents or any exception falls back to redirectToLaunch.
 */
package zone.gardazo.gardazo.jpush

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.core.ActivityStack
import app.core.Logger
import app.core.PrefKeys
import app.core.Prefs
import app.core.UserSession
import zone.gardazo.gardazo.LaunchActivity
import zone.gardazo.gardazo.anniversary.ui.AnniversaryDetailActivity
import zone.gardazo.gardazo.backlog.ui.BacklogActivity
import zone.gardazo.gardazo.challenge.ui.ChallengeActivity
import zone.gardazo.gardazo.chat.ui.ChatActivity
import zone.gardazo.gardazo.entity.BacklogPushBean
import zone.gardazo.gardazo.entity.NotificationExtras
import zone.gardazo.gardazo.setting.ui.MessageSystemActivity
import zone.gardazo.gardazo.target.ui.TargetDetailsActivity
import zone.gardazo.gardazo.wish.ui.WishActivity

class NotificationClickActivity : Activity() {
    private val tag = NotificationClickActivity::class.java.simpleName
    private val gson: Gson = GsonBuilder().create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reopening from the recents list replays the original notification intent, so that case
        // only routes to launch and does not navigate again.
        if (isLaunchedFromHistory()) {
            redirectToLaunch()
        } else {
            try {
                handleNotificationIntent()
            } catch (e: Exception) {
                e.printStackTrace()
                redirectToLaunch()
            }
        }
    }

    /**
     * 判断此Activity是否从历史点进来的
     */
    private fun isLaunchedFromHistory() =
        intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY ==
                Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

    private fun handleNotificationIntent() {
        Logger.log(tag, "用户点击打开了通知")
        // A missing or empty extra skips parsing and goes to redirectToLaunch, while malformed
        // JSON throws and is caught in onCreate.
        val botMsg = intent.extras?.getString("messageExtra")
        Logger.log(tag, "通知内容:$botMsg")
        if (!TextUtils.isEmpty(botMsg)) {
            val extras: NotificationExtras = gson.fromJson(botMsg, NotificationExtras::class.java)
            val receiverId = extras.receiver_id
            val jumpIntent = buildTargetIntent(this, extras)
            // With activities open, a logged-out user or a receiver mismatch starts nothing, and
            // this activity just finishes.
            if (ActivityStack.instance.activityCount > 0) {// 如果当前已有打开过的Activity，说明当前APP已经是打开状态的，
                if (isLoggedIn()) {
                    val currUid = getCurrentUserId()
                    if (currUid != null && currUid == receiverId) { // 需要判断当前登录的账号
                        jumpIntent?.let { startActivity(it) } // 如果跳转的地址不为空，则跳转
                    }
                }
            } else {
                // On a cold start the app is opened through LaunchActivity even when no target
                // applies. The target rides along as an extra rather than being started here, so
                // it opens after the launch screen.
                val intent = Intent(this, LaunchActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                if (isLoggedIn()) {
                    val currUid = getCurrentUserId()
                    if (currUid != null && currUid == receiverId) { // 需要判断当前登录的账号
                        if (jumpIntent != null) { // 如果跳转的地址不为空，则跳转
                            intent.putExtra("jumpIntent", jumpIntent)
                        }
                    }
                }
                startActivity(intent)
                overridePendingTransition(2130771986, 2130771986)
            }
        } else {
            redirectToLaunch()
        }
        // Reached on every path through this method, so the activity never stays on screen.
        finish()
    }

    /**
     * 跳转到LaunchActivity
     */
    private fun redirectToLaunch() {
        // An activity count of zero means the app has no task to return to, so LaunchActivity is
        // started. Otherwise finishing reveals the screens already open.
        if (ActivityStack.instance.activityCount == 0) {
            val intent = Intent(this, LaunchActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
            overridePendingTransition(2130771986, 2130771986)
        } else {
            finish()
        }
    }

    /**
     * 是否登录
     */
    private fun isLoggedIn(): Boolean {
        // Only the presence of a non-empty authorization value is checked, not whether it is still
        // accepted.
        return !TextUtils.isEmpty(Prefs.getString(PrefKeys.AUTHORIZATION, null))
    }

    /**
     * 获取当前登录用户id
     */
    private fun getCurrentUserId(): Int? {
        return UserSession.getUserDetail()?.user_id
    }

    /**
     * Returns null for the modules "period", "love_sign", "pet" and any unknown module, and also
     * when building throws, for example when parseData fails. Callers treat null as nothing to
     * open.
     */
    private fun buildTargetIntent(
        context: Context,
        notificationExtras: NotificationExtras
    ): Intent? {
        try {
            val module = notificationExtras.module
            val intent = Intent()
            when (module) {
                "small_goal" -> {//小目标
                    intent.setClass(context, TargetDetailsActivity::class.java)
                    intent.putExtra("targetId", notificationExtras.module_id)
                    return intent
                }
                "anniversary" -> {//纪念日
                    intent.setClass(context, AnniversaryDetailActivity::class.java)
                    intent.putExtra("mmdId", notificationExtras.module_id)
                    return intent
                }
                "wish_bottle" -> {//新许愿
                    intent.setClass(context, WishActivity::class.java)
                    return intent
                }
                "calendar_task" -> {//新待办
                    val backlogPush = notificationExtras.parseData(BacklogPushBean::class.java)
                    intent.setClass(context, BacklogActivity::class.java)
                    // reminded_at is multiplied by 1000 before being passed on, so a value of 5
                    // arrives as 5000.
                    intent.putExtra("selectDate", backlogPush.reminded_at * 1000)
                    return intent
                }
                "chat" -> {//聊天
                    intent.setClass(context, ChatActivity::class.java)
                    // CLEAR_TOP with SINGLE_TOP reuses a ChatActivity already in the stack and
                    // closes the screens above it, instead of stacking a second chat screen.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    return intent
                }
                "challenge" -> {//小挑战
                    intent.setClass(context, ChallengeActivity::class.java)
                    return intent
                }
                "period" -> { //经期预测、排卵日预测
                }
                "message.system" -> { //系统消息
                    intent.setClass(context, MessageSystemActivity::class.java)
                    return intent
                }
                "pet" -> {
                    // This module only refreshes the cached user info and opens no screen.
                    UserSession.fetchUserInfo()
                    return null
                }
                "love_sign" -> {
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
