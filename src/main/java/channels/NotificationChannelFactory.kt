/*
 * Builds the high-importance notification channel with id "news"; it needs API 26, where
 * NotificationChannel exists, and still has to be registered.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The "news" channel that HakiNotificationService posts to.
 */
object NotificationChannelFactory {
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(): NotificationChannel =
        NotificationChannel("news", "News", NotificationManager.IMPORTANCE_HIGH)
}
