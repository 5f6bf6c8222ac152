/*
 * Keeps one pusher connection in the background and relays each event from the subscribed private
 * channel as a broadcast limited to this app's package, which PusherReceiver consumes. onCreate
 * registers a non-exported receiver for connect, unsubscribe-all and send actions. It then
 * connects with the host and channel stored in UserSession. Those same actions later drive
 * connectWithSavedConfig, unsubscribeAll and sendEvent. subscribedChannels records which channel
 * names were subscribed, so repeated connect requests don't subscribe twice. onDestroy
 * unsubscribes, disconnects and unregisters, in that order.
 */
package zone.gardazo.gardazo.pusher

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.util.Log
import app.ui.view.AdConfig
import app.core.Logger
import app.core.PrefKeys
import app.core.Prefs
import app.core.UserSession
import app.pusher.PusherManager
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import kotlin.system.exitProcess
import zone.gardazo.gardazo.entity.PusherMessage

class PusherService : Service() {

  /**
   * Stays null until connect builds it, so every use goes through a safe call.
   */
  private var pusher: Pusher? = null
  /**
   * Checked and filled under its own monitor in subscribe; unsubscribeAll empties it while
   * unsubscribing each name.
   */
  private val subscribedChannels = HashSet<String>()
  private val tag: String = PusherService::class.java.simpleName
  private val actionReceiver by lazy {
    ServiceActionReceiver()
  }

  override fun onBind(intent: Intent?): IBinder? = null

  private fun connect(pusherHost: String) {
    // A client is only built when none exists, so later calls reuse the existing client and ignore
    // a different host.
    if (pusher == null) {
      createPusher(pusherHost)
      Log.d(tag, "连接：$pusherHost")
      pusher?.connect(object : ConnectionEventListener {
        override fun onConnectionStateChange(change: ConnectionStateChange) {
          Logger.info(
            tag,
            "State changed to ${change.currentState} from ${change.previousState}"
          )
        }

        override fun onError(
          message: String?,
          code: String?,
          e: Exception?
        ) {
          e?.printStackTrace()
          Logger.error(tag, "连接失败：$message,$code")
        }
      })
    }
  }

  private fun connectWithSavedConfig() {
    // If either value is missing, this returns silently and nothing is connected or subscribed.
    val pusherHost = UserSession.getWebsocketHost() ?: return
    val pusherChannelName = UserSession.getPusherChannelName() ?: return
    connect(pusherHost)
    subscribe(pusherChannelName)
  }

  private fun disconnect() {
    Log.d(tag, "断开连接")
    pusher?.disconnect()
  }

  private fun buildAuthJson(): String =
    """{"auth":${Prefs.getString(PrefKeys.AUTHORIZATION, "")}}"""

  private fun createPusher(pusherHost: String) {
    val options = PusherOptions().apply {
      setHost(pusherHost)
      // Production and staging use TLS with ports 80/443; any other environment runs without TLS
      // on ports 40001/40002.
      setUseTLS(AdConfig.isProductionEnv() || AdConfig.isStagingEnv())
      // Standard ports for these environments, custom ports otherwise
      if (AdConfig.isProductionEnv() || AdConfig.isStagingEnv()) {
        setWsPort(80)
        setWssPort(443)
      }
      else {
        setWsPort(40001)
        setWssPort(40002)
      }
      // Reconnection is effectively unlimited, with gaps of at most 10 seconds; the 10000 ms
      // activity timeout sets how long the connection may stay quiet before the client pings the
      // server.
      setMaxReconnectionAttempts(Int.MAX_VALUE)
      setMaxReconnectGapInSeconds(10)
      setActivityTimeout(10000L)
      // Private-channel authorization contacts no server here: it returns JSON built from the
      // stored authorization preference.
      setAuthorizer { channelName, _ ->
        Logger.info(tag, "正在验证：$channelName")
        buildAuthJson()
      }
    }
    pusher = Pusher("YOUR_PUSHER_APP_KEY", options)
  }

  private fun sendEvent(eventName: String?, data: String?) {
    if (eventName == null) return
    try {
      Log.d(tag, "发送消息:$eventName,$data")
      // Events go to the session's current channel, not to the names in subscribedChannels; a
      // missing channel name or client drops the event, and exceptions from trigger are only
      // printed.
      val pusherChannelName = UserSession.getPusherChannelName() ?: return
      pusher?.getPrivateChannel(pusherChannelName)?.trigger(eventName, data)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun broadcastEvent(event: PusherEvent) {
    Intent("pusher_message_action").run {
      putExtra("pusherMessage", PusherMessage(event))
      // setPackage limits delivery to this app's own receivers.
      setPackage(packageName)
      sendBroadcast(this)
    }
  }

  override fun onCreate() {
    super.onCreate()
    Logger.info(tag, "onCreate")
    IntentFilter().apply {
      addAction("connect_and_subscribe_channel_action")
      addAction("unsubscribe_all_channels_action")
      addAction("send_event_action")
      this@PusherService.registerReceiver(
        actionReceiver,
        this,
        Context.RECEIVER_NOT_EXPORTED
      )
    }
    // Runs after the receiver is registered, so a connection attempt happens on every service
    // creation, including recreation after START_STICKY.
    connectWithSavedConfig()
  }

  override fun onDestroy() {
    super.onDestroy()
    Logger.info(tag, "onDestroy")
    unsubscribeAll()
    disconnect()
    unregisterReceiver(actionReceiver)
    exitProcess(0)
  }

  override fun onStartCommand(
    intent: Intent?,
    flags: Int,
    startId: Int
  ): Int {
    Logger.info(tag, "onStartCommand")
    // START_STICKY asks the system to recreate the service after it is killed, and the recreated
    // service reconnects through onCreate.
    return START_STICKY
  }

  private fun subscribe(pusherChannelName: String) {
    synchronized(subscribedChannels) {
      Log.d(tag, "pusherChannelName:${pusherChannelName}")
      // The check and the add happen under the same lock, so two concurrent calls for one channel
      // subscribe it once.
      if (pusherChannelName !in subscribedChannels) {
        subscribeToEvents(
          pusherChannelName,
          *PusherManager.eventNames
        )
      }
      else {
        Log.w(tag, "已订阅过:${pusherChannelName}")
      }
    }
  }

  private fun subscribeToEvents(
    channelName: String,
    vararg eventNames: String
  ) {
    Logger.info(tag, "正在订阅频道：${channelName}")
    // Recorded before subscribePrivate is called and kept even if authentication later fails, so a
    // repeat subscribe for this name is skipped.
    subscribedChannels.add(channelName)
    pusher?.subscribePrivate(
      channelName,
      object : PrivateChannelEventListener {
        override fun onAuthenticationFailure(
          s: String,
          e: Exception
        ) {
          e.printStackTrace()
          Logger.error(tag, "订阅${channelName}频道失败:$s")
        }

        override fun onSubscriptionSucceeded(channelName: String?) {
          Logger.info(tag, "订阅${channelName}频道成功")
        }

        override fun onEvent(event: PusherEvent) {
          Logger.info(tag, event.toString())
          // Every event bound from eventNames is forwarded as a broadcast; PusherReceiver then
          // filters by channel.
          broadcastEvent(event)
        }
      }, *eventNames
    )
  }

  private fun unsubscribeAll() {
    val iterator = subscribedChannels.iterator()
    while (iterator.hasNext()) {
      val pusherChannelName = iterator.next()
      pusher?.unsubscribe(pusherChannelName)
      Log.d(tag, "取消订阅:$pusherChannelName")
      // Removing through the iterator avoids a ConcurrentModificationException while the set is
      // emptied.
      iterator.remove()
    }
  }

  inner class ServiceActionReceiver : BroadcastReceiver() {
    override fun onReceive(
      context: Context?,
      intent: Intent?
    ) {
      Logger.info(tag, intent?.action.toString())
      when (intent?.action) {
        "connect_and_subscribe_channel_action" -> {
          connectWithSavedConfig()
        }
        "unsubscribe_all_channels_action" -> {
          unsubscribeAll()
        }
        "send_event_action" -> {
          // Missing extras arrive as null; sendEvent ignores a null event name but passes null
          // data through.
          sendEvent(
            intent?.getStringExtra("sendMessageEventName"),
            intent?.getStringExtra("sendMessageData")
          )
        }
      }
    }
  }
}
