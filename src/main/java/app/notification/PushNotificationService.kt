/*
 * Turns each incoming Firebase message into a system notification: it ensures the channel exists,
 * derives an id from the clock, builds the notification and posts it. Subclasses supply the launch
 * intent and may swap the icon and accent color. The message's NAV_URI data value becomes the
 * intent's data, so a tap opens that location.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.decodeBitmapFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class PushNotificationService : FirebaseMessagingService() {

    open fun getNotificationIcon(): Int = R.drawable.ic_notification

    open fun getAccentColor(): Int = R.color.primary

    abstract fun createLaunchIntent(): Intent

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val notificationManager = NotificationManagerCompat.from(this)
        // Runs on every message so the channel exists before the notification that targets it is
        // posted; creating a channel whose id already exists does not add a second one.
        createNotificationChannel(notificationManager)
        val notificationId = createNotificationId()
        val notification = buildNotification(message)
        notificationManager.notify(notificationId, notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    private fun createContentIntent(message: RemoteMessage): PendingIntent {
        val intent = createLaunchIntent()
        val navUri = message.data[NAV_URI]
        // With no NAV_URI entry the intent carries no data.
        intent.data = navUri?.let { Uri.parse(it) }
        // FLAG_IMMUTABLE keeps the pending intent from being altered by whoever fires it;
        // FLAG_UPDATE_CURRENT lets a matching existing one take this intent's extras.
        return PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun buildNotification(message: RemoteMessage): Notification {
        // Must match the id used in createNotificationChannel, or the notification has no channel
        // to post to.
        val channelId = getString(R.string.notification_channel_id)
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setSmallIcon(getNotificationIcon())
        builder.setColor(ContextCompat.getColor(this, getAccentColor()))
        builder.setContentTitle(message.notification?.title)
        builder.setContentText(message.notification?.body)
        builder.setGroup(getString(R.string.notification_group))
        builder.setContentIntent(createContentIntent(message))
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setAutoCancel(true)
        val imageUri = message.notification?.imageUrl
        // The large icon is set only when decoding returns a bitmap; otherwise the notification
        // shows without one.
        decodeBitmapFile(imageUri.toString())?.let {
            builder.setLargeIcon(it)
        }
        return builder.build()
    }

    private fun createNotificationChannel(notificationManager: NotificationManagerCompat) {
        val channelId = getString(R.string.notification_channel_id)
        val channelDescription = getString(R.string.notification_channel_description)
        val channel = NotificationChannel(
            channelId,
            getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply { description = channelDescription }
        notificationManager.createNotificationChannel(channel)
    }

    // The current day and time serve as the notification id.
    private fun createNotificationId(): Int {
        val now = Date()
        // For day 05 at 14:30:07 the text is "05143007", which toInt turns into 5143007; the
        // largest possible value, 31235959, fits in an Int.
        val notificationId = SimpleDateFormat(NOTIFICATION_DATE_FORMAT, Locale.CANADA_FRENCH).format(now)
        return notificationId.toInt()
    }

    companion object {
        private const val NAV_URI = "NAV_URI"
        private const val NOTIFICATION_DATE_FORMAT = "ddHHmmss"
    }
}
