/*
 * Turns an incoming push message into a system notification that opens the app on a deep link.
 * Only messages with a notification payload carrying both a title and a body are shown; all others
 * are dropped. The deep link comes from the data payload, or from the app's default string when
 * absent. It travels as an extra on an activity intent bound to this package.
 */
package ru.melrano.core.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import ru.melrano.green_marathon.R

/**
 * onNewToken is not overridden here; the annotation silences the lint check for that.
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        if (notification != null) {
            val title = notification.title
            val body = notification.body
            if (title != null && body != null) {
                val deepLinkForExtra = remoteMessage.data["DEEP_LINK_EXTRA"]
                val notificationIntent = Intent("ACTION_OPEN_MAIN")
                notificationIntent.setPackage(packageName)
                notificationIntent.putExtra(
                    "DEEP_LINK_EXTRA",
                    deepLinkForExtra ?: getString(R.string.app_deep_link))

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras with the newest deep link; FLAG_ONE_SHOT lets it be sent only once.
                val contentIntent = PendingIntent.getActivity(this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val defaultSoundUri = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val channelId =
                    getString(R.string.app_firebase_push_notification_channel_id)
                // Channels exist only from Android O on. Creating a channel whose id already
                // exists adds no new channel, so repeating this for each message keeps a single
                // channel, named by its id string.
                val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationBuilderNew = NotificationCompat.Builder(this, channelId)
                    val channel = NotificationChannel(
                        getString(R.string.app_firebase_push_notification_channel_id),
                        resources.getString(R.string.app_firebase_push_notification_channel_id),
                        NotificationManager.IMPORTANCE_HIGH)
                    notificationManager.createNotificationChannel(channel)
                    notificationBuilderNew
                } else NotificationCompat.Builder(this, channelId)
                notificationBuilder
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    .setContentText(body)
                    .setColor(ContextCompat.getColor(this, R.color.secondary))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(contentIntent)

                // The fixed id 0 makes each new notification replace the previous one instead of
                // stacking.
                notificationManager.notify(0, notificationBuilder.build())
            }
        }
    }
}
