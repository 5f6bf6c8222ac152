/*
 * Creates the app's notification channel on Android 8.0 and later, and posts each pushed message
 * as its own notification on that channel. show builds an intent carrying the message's extras and
 * wraps it in a PendingIntent. It then posts the notification under a fresh number from nextId.
 * start, called directly or through register, creates the channel that show posts to.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.entity.NotificationPushBean
import zone.gardazo.gardazo.jpush.NotificationClickActivity

/**
 * Posts the pushed messages as local notifications; a tap opens NotificationClickActivity with
 * the message's extras, which routes to the screen they name.
 */
object NotificationPusher {
    private const val CHANNEL_ID = "push"
    private var nextId = 1

    private fun manager(): NotificationManager =
        LoveApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = LoveApplication.getAppContext().getString(R.string.app_name)
            // Calling this again is harmless: creating a channel whose id already exists does not
            // reset it.
            manager().createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    /** Once the user has agreed to the privacy terms, pushes may be shown: the channel is made. */
    fun register(context: Context) {
        start()
    }

    @JvmStatic
    fun show(bean: NotificationPushBean) {
        val context = LoveApplication.getAppContext()
        val intent = Intent(context, NotificationClickActivity::class.java)
            .putExtra("messageExtra", bean.message_extra)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // One number serves as both the PendingIntent request code and the notification id, so
        // each post keeps its own tap extras. FLAG_UPDATE_CURRENT therefore cannot overwrite an
        // earlier notification's extras, and a newer post never replaces an older one.
        val id = nextId++
        val pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(bean.message)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        manager().notify(id, notification)
    }
}
