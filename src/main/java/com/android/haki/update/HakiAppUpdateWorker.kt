/*
 * Runs the periodic update check scheduled by HakiAppUpdateInitializer. Each run makes sure the
 * notification channel exists and asks Play for update info. It then posts a custom update
 * notification unless one was posted within the last seven days. The last-notified time is a
 * preference in the companion: showUpdateNotification writes it and doWork reads it, so it holds
 * across runs. If the Play lookup throws, the result of isAutoStart decides instead. Tapping the
 * notification opens HakiAppUpdateActivity in a fresh task.
 */
package com.android.haki.update

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.android.haki.R
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import config.PrefManager
import kotlinx.coroutines.tasks.await
import install.referrer.TimberTagDelegate
import install.referrer.infoString as logMessage
import prefs.PrefDelegate
import appcontext.AppContextHolder
import utils.isAutoStart

class HakiAppUpdateWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * Epoch milliseconds of the last posted notification. The default 0 gives a gap of many
         * thousands of days on the first run, so the cooldown passes.
         */
        private var lastNotifiedTimePref by PrefDelegate("LAST_NOTIFIED_TIME", 0L)
    }

    val log by TimberTagDelegate("HakiAppUpdateWorker")

    override suspend fun doWork(): Result {
        logMessage("Checking for app updates...", log)

        // Channels exist only from API 26. Creating the same id on a later run leaves an existing
        // channel's importance and light settings as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    "haki_update_channel",
                    "Update Notifications",
                    NotificationManager.IMPORTANCE_HIGH
                )
            channel.enableLights(true)
            channel.lightColor = Color.BLUE
            channel.enableVibration(true)

            val mgr =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mgr.createNotificationChannel(channel)
        }

        // Context cho PrefManager
        AppContextHolder.context = applicationContext.applicationContext
        // Context cho pref của worker
        AppContextHolder.context = applicationContext.applicationContext

        // Any exception from creating the manager or awaiting the task is captured in
        // updateAvailable instead of thrown, so a failed lookup does not end the run.
        val updateAvailable = runCatching {
            val appUpdateManager =
                AppUpdateManagerFactory.create(applicationContext)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            val appUpdateInfo = appUpdateInfoTask.await()
            appUpdateInfo.updateAvailability() == 2
        }

        return try {
            val cooldownDays = 7
            val currentTime = System.currentTimeMillis()
            val lastNotifiedTime = (lastNotifiedTimePref).toLong()
            // Whole days since the last notification, rounded down, with 86,400,000 ms per day.
            // Example: 604,800,000 ms gives 7 and passes the check; 6.9 days gives 6 and the run
            // returns without notifying.
            val diffDays = ((currentTime - lastNotifiedTime) / (24 * 60 * 60 * 1000)).toInt()

            // A skipped run still returns success, so WorkManager does not retry it early.
            if (diffDays < cooldownDays) {
                logMessage("Bỏ qua thông báo update vi da hiển thị trước đó rồi", log)
                return Result.success()
            }

            val isAutoStart = isAutoStart(
                applicationContext
            )

            // Khi không kiểm tra được bản cập nhật thì dùng isAutoStart
            if (updateAvailable.getOrDefault(isAutoStart)) {
                logMessage("New update available!", log)
                showUpdateNotification()
            } else {
                logMessage("No update available", log)
            }

            Result.success()
        } catch (e: Exception) {
            log.e(e)
            Result.failure()
        }
    }

    fun showUpdateNotification() {

        val notificationManager = NotificationManagerCompat.from(applicationContext)

        val intent =
            Intent(applicationContext, HakiAppUpdateActivity::class.java)

        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
        // empties that task first, so the update screen opens on its own.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs. An
        // explicit mutability flag is required from API 31.
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val customView =
            RemoteViews(
                applicationContext.packageName,
                R.layout.haki_app_update_notification_layout
            )

        val notificationBuilder =
            NotificationCompat.Builder(
                applicationContext,
                "haki_update_channel"
            )

            .setSmallIcon(R.drawable.haki_ic_update)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(customView)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notification =
            notificationBuilder.build()

        try {

            // From API 33 posting needs the POST_NOTIFICATIONS runtime permission. Without it,
            // notify is skipped and no error is raised.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    // With the fixed id 1001, a new notification replaces an earlier one that is
                    // still shown.
                    notificationManager.notify(
                        1001,
                        notification
                    )
                }

            } else {

                notificationManager.notify(
                    1001,
                    notification
                )
            }

        } catch (e: SecurityException) {

            e.printStackTrace()
        }

        // The log entry and the cooldown timestamp are written even when the permission check
        // skipped notify, so that run also starts a seven-day pause.
        PrefManager.logNotification("real")

        val currentTime = System.currentTimeMillis()
        lastNotifiedTimePref = currentTime
    }
}
