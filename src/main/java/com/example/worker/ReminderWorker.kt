/*
 * Posts a randomly chosen dog-training reminder notification when WorkManager runs this worker,
 * but only on weekdays enabled in its input. doWork reads the repeat flags and notification id
 * from inputData, then maps today's Calendar weekday onto the Monday-first flag array. On a
 * disabled day it goes straight to success. On an enabled day it makes sure the channel exists,
 * builds a tap intent that restarts MainActivity, and posts the notification under the given id.
 */
package com.example.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norletor.dogtranslatorviews.MainActivity
import com.norletor.dogtranslatorviews.R
import java.util.Calendar
import kotlin.random.Random

class ReminderWorker(
    private val appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    companion object {
        /**
         * Used both to create the channel and to build the notification; on API 26 and up the two
         * must match or the notification has no channel to appear in.
         */
        private const val NotificationChannelId = "dt1_training_channel_id"
    }
    
    /**
     * Entry i here pairs with entry i of trainingMessages, and both hold ten strings, so one
     * random index picks a matching title and body.
     */
    private val trainingTitles = arrayOf(
        "Time for Training! \uD83D\uDC15",
        "Keep the Routine Going! \uD83D\uDC36",
        "Let's Train Together! \uD83D\uDC36",
        "Bond with Your Dog Today! ❤️",
        "Your Pup is Ready to Learn! \uD83D\uDCDA",
        "Chat with Your Dog Now! \uD83D\uDC15",
        "Train & Play Time! \uD83C\uDF89",
        "Your Pup Needs You! \uD83D\uDC3E",
        "Make Today a Training Day! \uD83D\uDC15",
        "Guide Your Dog’s Journey! \uD83D\uDC3E"
    )
    private val trainingMessages = arrayOf(
        "Your furry friend is waiting! Now’s the perfect time to train and bond with your pet. Open the app and start the session now!",
        "Training strengthens your bond with your pet. Ready to start the next session?",
        "Don’t miss out on today’s training fun. Your pup is waiting for you!",
        "Time to strengthen that bond with some training! Open the app to get started.",
        "New lessons await! Help your dog learn something exciting today.",
        "A few minutes of training goes a long way. Open the app to guide your pet!",
        "Your dog needs your guidance! Start today’s training session now.",
        "Let’s boost your pet’s skills with a fun training session. Tap here to begin.",
        "Consistency is key! Spend some quality time training your dog today.",
        "Your dog’s progress starts here. Open the app and train now!"
    )

    override fun doWork(): Result {

        // Seven flags, Monday first; without input the default enables Monday through Friday and
        // skips weekends.
        val repeat = inputData.getBooleanArray("repeat")
            ?: booleanArrayOf(true, true, true, true ,true ,false ,false)
        // A missing id, or one stored as anything other than an Int, becomes 0.
        val id = inputData.keyValueMap["id"] as? Int ?: 0
        val calendar = Calendar.getInstance()
        // Monday maps to index 0, Sunday to index 6
        if(repeat[if (calendar[Calendar.DAY_OF_WEEK]==Calendar.SUNDAY) 6 else calendar[Calendar.DAY_OF_WEEK]-2]){
            val index: Int = Random.nextInt(trainingTitles.size)

            // Channels exist only from API 26; creating one again with an existing id does not
            // reset the user's settings for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    NotificationChannelId,
                    "Training Reminder",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = "Training reminders"
                val channelManager =
                    appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                channelManager.createNotificationChannel(channel)
            }
            val mainIntent = Intent(appContext, MainActivity::class.java)
            mainIntent.putExtra("ReminderTraining", true)
            // Tapping the notification clears any existing task and starts MainActivity as a fresh
            // root.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder share one
            // PendingIntent, whose extras are refreshed each time.
            val pendingIntent = PendingIntent.getActivity(
                appContext,
                0,
                mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder = androidx.core.app.NotificationCompat.Builder(
                appContext,
                NotificationChannelId
            )
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(trainingTitles[index])
                .setContentText(trainingMessages[index])
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            val notification = builder.build()
            // Posting again under the same id replaces the earlier notification rather than adding
            // another.
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.notify(
                id,
                notification
            )

        }

        // Success is returned on disabled days too, so WorkManager does not retry them.
        return Result.success()
    }

}
