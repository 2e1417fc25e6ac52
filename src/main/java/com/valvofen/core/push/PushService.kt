/*
 * Handles Firebase Cloud Messaging traffic for the app. A message whose data "kind" is
 * "call.incoming" is handed to SessionManager and shows nothing here. Any other message becomes a
 * notification on the "general" channel. Its title and body come from the notification payload or
 * else the data map, and tapping it opens the launch activity with a "deep_link" extra. New tokens
 * are forwarded to SessionManager only while an access token is present.
 */
package com.valvofen.core.push

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valvofen.core.R
import kotlinx.coroutines.launch
import app.core.SessionManager

class PushService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val kind = data["kind"]

        if (kind == "call.incoming") {
            SessionManager.handleIncomingCall()
            return
        }

        // Prefer the notification payload, fall back to the data bag.
        val title = message.notification?.title ?: data["title"] ?: return
        val body = message.notification?.body ?: data["body"] ?: ""
        val deepLink = data["deep_link"]

        // On Android 13 and later nothing is posted unless POST_NOTIFICATIONS has been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat
                .checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NotificationManager::class.java)
            nm.createNotificationChannel(
                NotificationChannel("general", "General", NotificationManager.IMPORTANCE_DEFAULT)
            )
            // Incoming-call channel, registered together with the general one.
            val callsChannel = NotificationChannel(
                "incoming_call",
                "Incoming calls",
                NotificationManager.IMPORTANCE_HIGH
            )
            callsChannel.enableVibration(true)
            callsChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            nm.createNotificationChannel(callsChannel)
        }

        val builder = NotificationCompat.Builder(this, "general")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
        // A missing deep link is stored as an empty string, so the launched activity still
        // receives a "deep_link" extra.
        val extras = mapOf("deep_link" to (deepLink ?: ""))
        val launch = packageManager.getLaunchIntentForPackage(packageName)
        val pi = if (launch == null) {
            null
        } else {
            launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            for ((key, value) in extras) {
                launch.putExtra(key, value)
            }
            // The request code comes from the extras map, so notifications with the same deep link
            // share one PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
            PendingIntent.getActivity(
                this,
                extras.hashCode(),
                launch,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        if (pi != null) builder.setContentIntent(pi)

        val built = builder.build()
        runCatching {
            // The id is derived from title plus body, so a repeat of the same text replaces the
            // earlier notification.
            NotificationManagerCompat.from(this).notify(
                (title + body).hashCode(),
                built
            )
        }
    }

    override fun onNewToken(token: String) {
        // Only upload the token while signed in.
        if (SessionManager.requireTokens().accessToken != null) {
            // The upload runs on SessionManager.appScope, so onNewToken returns without waiting
            // for it.
            SessionManager.appScope.launch { SessionManager.registerPushToken(token) }
        }
    }
}
