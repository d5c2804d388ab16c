/*
 * Turns each Firebase Cloud Messaging message passed to onMessageReceived into a system
 * notification that shows its title and body. On Android O and above it first creates the
 * notification channel. It uses the app icon as both the small and the large icon, then posts the
 * notification. Any exception along the way is printed and the message is dropped.
 * onMessageReceived is final, so subclasses cannot replace this handling.
 */
package com.android.haki.system

import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import notifications.NotificationChannelHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import channels.NotificationChannelFactory

open class HakiNotificationService : FirebaseMessagingService() {

    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Either value is null for data-only messages, in which case the fallback title and text
        // below are used.
        val title = remoteMessage.notification?.title
        val body = remoteMessage.notification?.body

        try {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.prepare()
                manager.createNotificationChannel(NotificationChannelFactory.createChannel())
            }
            val packageManager: PackageManager = applicationContext.packageManager
            val applicationInfo: ApplicationInfo = applicationContext.applicationInfo
            val drawable = packageManager.getApplicationIcon(applicationInfo)

            // Adaptive and vector icons are not BitmapDrawables, so they are drawn onto a bitmap
            // of their intrinsic size. A drawable that reports no intrinsic size (-1) makes
            // createBitmap throw, and the catch below then drops the message.
            val largeIcon: Bitmap =
                if (drawable is BitmapDrawable) {
                    drawable.bitmap
                } else {
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    bitmap
                }
            // Build the notification; Android posts none without a small icon.
            val builder = NotificationCompat.Builder(this, "news")
                .setSmallIcon(applicationInfo.icon)
                .setLargeIcon(IconCompat.createWithBitmap(largeIcon).toIcon(this))
                .setContentTitle(title ?: "New Notification")
                .setContentText(body ?: "You have a new message.")
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            // The fixed id 0 means each new message replaces the previous notification instead of
            // adding another. On O and above, the channel's importance, not PRIORITY_HIGH, decides
            // how intrusively it appears.
            manager.notify(0, builder.build())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
