/*
 * Runs an ongoing call as a foreground service so it keeps running while the app is in the
 * background. A caller starts it with an intent carrying a "name" string and a "video" boolean.
 * onStartCommand makes sure the "ongoing_call" channel exists and builds an ongoing,
 * low-importance notification that reopens the app's launch activity. It then picks the foreground
 * service type from the Android version and the camera permission, and promotes itself with that
 * notification. The channel helper sits in the companion object so it can be called without a
 * service instance.
 */
package com.valvofen.core.call

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.valvofen.core.R

/** Keeps the call alive when the app is backgrounded. */
class CallForegroundService : Service() {
    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent yields an empty name and an audio call.
        val name = intent?.getStringExtra("name").orEmpty()
        val isVideo = intent?.getBooleanExtra("video", false) ?: false
        // On Android 8 and later the channel must exist before posting, because the builder below
        // targets "ongoing_call".
        ensureOngoingChannel(this)
        val launch = packageManager.getLaunchIntentForPackage(packageName)?.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        // Request code 1 with FLAG_UPDATE_CURRENT means repeated starts reuse and refresh one
        // PendingIntent; if the package has no launch intent, the notification gets no tap action.
        val content = launch?.let {
            PendingIntent.getActivity(
                this, 1, it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val notification = NotificationCompat.Builder(this, "ongoing_call")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(if (isVideo) "Video call" else "Audio call")
            .setContentText(if (name.isBlank()) "Call in progress" else "In a call with $name")
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .apply { if (content != null) setContentIntent(content) }
            .build()

        val sdk = Build.VERSION.SDK_INT
        // Before Android 11 no service type is passed.
        val fgsType = when {
            sdk < Build.VERSION_CODES.R -> 0
            // A video call without camera permission falls through to the else branch and runs
            // with the microphone type only.
            isVideo && ContextCompat
                .checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ->
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
            else -> ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
        }
        // Exceptions from startForeground are caught and dropped, so onStartCommand still returns;
        // the fixed id 4201 makes each start replace the same notification.
        runCatching {
            ServiceCompat.startForeground(this, 4201, notification, fgsType)
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY
    }

    companion object {
        /** Creates the ongoing-call notification channel if it doesn't exist yet. */
        fun ensureOngoingChannel(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val nm = context.getSystemService(NotificationManager::class.java)
                if (nm.getNotificationChannel("ongoing_call") == null) {
                    nm.createNotificationChannel(
                        NotificationChannel(
                            "ongoing_call",
                            "Ongoing call",
                            NotificationManager.IMPORTANCE_LOW
                        )
                    )
                }
            }
        }
    }
}
