/*
 * Gives the app one entry point to the OpenIM SDK. init builds the SDK config from the current
 * base URL, starts the SDK with a connection listener, and then registers the chat objects held in
 * this object's fields. The getters return those same objects, and they pick the user id and name
 * from either UserSession or OpenImLoginManager. init is the only method here that calls the SDK
 * directly.
 */
package app.im

import android.app.Application
import app.chat.ChatNotificationConfigStore
import app.chat.ChatNotifier
import app.chat.ChatUnreadManager
import app.chat.MessageSender
import app.chat.OpenImLoginManager
import app.core.Logger
import app.core.ToastUtil
import app.core.UserSession
import io.openim.android.sdk.OpenIMClient
import io.openim.android.sdk.listener.OnConnListener
import io.openim.android.sdk.models.InitConfig
import app.ui.view.AdConfig
import java.io.File

object IMManager {


    private val TAG = IMManager::class.java.simpleName

    /**
     * instance and getInstance() both return the object itself, so Java callers can use either
     * form.
     */
    @JvmField
    val instance = this

    fun getInstance() = this

    @JvmField val messageManager = OpenImLoginManager

    @JvmField val friendManager = MessageSender

    @JvmField val groupManager = ChatUnreadManager

    /**
     * Private: init uses it only to register it, and no getter exposes it.
     */
    private val userManager = ChatNotifier

    @JvmField val logLevel = ChatNotificationConfigStore


    fun getUserId(): String?{
        // Only when the session holds a token and affection is zero is the user id taken from the
        // IM login store; otherwise the session's id is used.
        return if (UserSession.hasToken() && UserSession.isAffectionZero()) {
            messageManager.storedUserId
        } else {
            UserSession.getUserId().toString()
        }
    }

    fun getMessageManager(): OpenImLoginManager{
        return messageManager
    }
    fun getLogLevel(): ChatNotificationConfigStore{
        return logLevel
    }
    fun getToken(): String?{
        return messageManager.imSessionId
    }

    fun getFriendManager(): MessageSender{
        return friendManager
    }

    fun getGroupManager(): ChatUnreadManager{
        return groupManager
    }
    /**
     * Without a token, or when affection is not zero, the name is the fixed string "ghost" rather
     * than null.
     */
    fun getImUserName(): String?{
        return if (UserSession.hasToken() && UserSession.isAffectionZero()) {
            messageManager.userId
        } else {
            "ghost"
        }
    }


    fun init(application: Application){
        // The addresses follow the base URL setting as it is now (AdConfig's constants keep the value at class load).
        val config = InitConfig(AdConfig.getBaseUrl() + "im/api", AdConfig.getBaseUrl().replaceFirst("http", "ws") + "im/ws", application.filesDir.absolutePath)
        // In the config above, replaceFirst swaps only the first "http", so an https base gives a
        // wss socket address and an http base gives ws. Logs go both to standard output and to the
        // openImLog path under filesDir.
        config.isLogStandardOutput = true
        config.logFilePath = File(application.filesDir.absolutePath, "openImLog").absolutePath
        OpenIMClient.getInstance().initSDK(application, config, object : OnConnListener {
            override fun onConnecting() {
                Logger.log(TAG, "onConnecting")
            }

            override fun onConnectSuccess() {
                Logger.log(TAG, "onConnectSuccess")
                // Every successful connect asks friendManager to fetch history.
                getFriendManager().fetchHistory()
            }

            override fun onConnectFailed(errCode: Long, errMsg: String) {
                Logger.logError(TAG, "onConnectFailed:$errCode,$errMsg")
                ToastUtil.showGlobal("onConnectFailed:$errCode,$errMsg")

            }

            override fun onUserTokenExpired() {
                // An expired token triggers a new login through messageManager; the SDK itself is
                // not initialised again.
                getMessageManager().login2()
            }

            override fun onKickedOffline() {


            }


        })
        // These four registrations run only after initSDK has been called with the listener above.
        messageManager.registerListeners()
        friendManager.init()
        groupManager.register()
        userManager.register()
    }
}
