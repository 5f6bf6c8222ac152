/*
 * Receives the app-internal broadcast that carries a pusher message and keeps it only if its
 * channel matches the session's current pusher channel. It then dispatches the message.
 * handleMessage sends known event names to their handlers while the user is logged in. Afterwards
 * it hands every accepted message to all PusherManager listeners.
 */
package zone.gardazo.gardazo.pusher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.Logger
import app.core.UnreadCountManager
import app.core.UserSession
import app.notification.NotificationPusher
import app.pusher.PetPropDropHandler
import app.pusher.PusherManager
import zone.gardazo.gardazo.entity.NotificationPushBean
import zone.gardazo.gardazo.entity.PetPropDropPushBean
import zone.gardazo.gardazo.entity.PusherMessage
import zone.gardazo.gardazo.entity.UnreadCountEntity

/**
 * 处理 pusher 收到的消息
 */
class PusherReceiver : BroadcastReceiver() {

  private val tag: String = PusherReceiver::class.java.simpleName

  override fun onReceive(
    context: Context?,
    intent: Intent?
  ) {
    Logger.info(tag, intent?.action.toString())
    when (intent?.action) {
      "pusher_message_action" -> {
        val pusherMessage =
          intent?.getParcelableExtra<PusherMessage>("pusherMessage")
        // A missing extra, or a message from a channel other than the current session's, is
        // dropped here and never reaches the handlers or the listeners.
        if (pusherMessage != null && pusherMessage.channelName == UserSession.getPusherChannelName()) {
          Logger.info(tag, pusherMessage.toString())
          handleMessage(pusherMessage)
        }
      }
    }
  }

  private fun handleMessage(pusherMessage: PusherMessage) {
    if (PetPropDropHandler.isUserLoggedIn()) {
      // Each parseData result is null-checked, so a payload that yields null is skipped without
      // error; an event name not listed here gets no handler.
      when (pusherMessage.eventName) {
        "pet.prop_dropped" -> {
          pusherMessage.parseData(PetPropDropPushBean::class.java)?.let {
            PetPropDropHandler.handle(it)
          }
        }
        "message.push" -> {
          pusherMessage.parseData(NotificationPushBean::class.java)?.let {
            NotificationPusher.show(it)
          }
        }
        "message.noteced" -> {
          pusherMessage.parseData(UnreadCountEntity::class.java)?.let {
            UnreadCountManager.postUnreadCount(it)
          }
        }
      }
    }

    // Runs whether or not the user is logged in and whatever the event name, so listeners see
    // every message that passed the channel check.
    PusherManager.listeners.forEach {
      it.onPusherMessage(pusherMessage)
    }
  }
}
