/*
 * Controls a background PusherService through package-scoped broadcasts and keeps the in-app side
 * of the push channel. init stores the Application, registers PusherReceiver for
 * "pusher_message_action" and hooks the activity lifecycle. Until init runs, application is null,
 * and connectAndSubscribe, sendEvent and the service calls do nothing. startService sets
 * serviceRunning; from then on each activity start calls startService again while an AUTHORIZATION
 * value exists, until stopService clears the flag. Listeners are kept in a plain list that this
 * object only adds to and removes from.
 */
package app.pusher

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import app.core.PrefKeys
import app.core.Prefs
import zone.gardazo.gardazo.pusher.PusherReceiver
import zone.gardazo.gardazo.pusher.PusherService
import java.util.ArrayList

object PusherManager {
    // 是否开启后台长连接服务
    var serviceRunning = false

    var application: Application? = null

    val eventNames = arrayOf(
        "pet.updated",
        "auth.unauthenticated",
        "space.unbound",
        "space.recovered",
        "space.bound",
        "space.interacted",
        "app.grading",

        "space.updated",

        "message.noteced",

        "love_sign.task_updated",
        "pet.prop_dropped",
        "desktop.updated",
        "fashion.updated",
        "user_sex.updated",
        "ebook.make_completed",
        "message.push"
    )

    /**
     * A plain ArrayList with no locking. The same listener added twice is stored twice, and remove
     * drops one copy.
     */
    val listeners: MutableList<PusherListener> = ArrayList()

    /**
     * Created on first use, which is the registration in init.
     */
    val receiver by lazy { PusherReceiver() }

    // 判断服务是否开启
    val isRunning: Boolean
        get() = serviceRunning

    // 重连通道
    fun connectAndSubscribe() {
        application?.let { app ->
            val intent = Intent("connect_and_subscribe_channel_action")
            // setPackage limits the broadcast to this app's own package.
            intent.setPackage(app.packageName)
            app.sendBroadcast(intent)
        }
    }

    //初始化
    fun init(application: Application) {
        this.application = application
        val intentFilter = IntentFilter()
        intentFilter.addAction("pusher_message_action")
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            application.registerReceiver(receiver, intentFilter)
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * 添加事件监听
     *
     * @param eventCallback PusherListener
     */
    fun addListener(eventCallback: PusherListener) {
        listeners.add(eventCallback)
    }

    /**
     * 移除事件监听
     *
     * @param eventCallback PusherListener
     */
    fun removeListener(eventCallback: PusherListener) {
        listeners.remove(eventCallback)
    }

    /**
     * 发送事件通知，通知后台服务的长连接
     *
     * @param eventName   事件名称
     * @param data    事件内容
     */
    fun sendEvent(eventName: String, data: String) {
        // The intent is built before the application check; without init it is dropped unsent.
        val intent = Intent("send_event_action")
        intent.putExtra("sendMessageEventName", eventName)
        intent.putExtra("sendMessageData", data)
        application?.let { app ->
            intent.setPackage(app.packageName)
            app.sendBroadcast(intent)
        }
    }


    /**
     * 启动长连接服务
     */
    fun startService() {
        // startService can throw, for example when the app is not allowed to start a service from
        // the background. The exception is printed and swallowed.
        try {
            application?.startService(Intent(application, PusherService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The flag is set even when starting threw; stopService clears it.
        serviceRunning = true
    }

    /**
     * 关闭长连接服务
     */
    fun stopService() {
        try {
            application?.stopService(
                Intent(
                    application,
                    PusherService::class.java
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared even if stopping threw, which also ends the restarts in onActivityStarted.
        serviceRunning = false
    }


    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
            override fun onActivityStarted(activity: Activity) {
                // The empty-string default makes a missing AUTHORIZATION read as empty. So the
                // service is started again only while a token value exists and serviceRunning is
                // set.
                if (isRunning &&
                    !TextUtils.isEmpty(
                        Prefs.getString(
                            PrefKeys.AUTHORIZATION,
                            ""
                        )
                    ) ) {
                    startService()
                }
            }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) { }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

}
