package app.callbacks2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent

import com.android.haki.debugger.HakiDebuggerActivity
import com.android.haki.notification.NotificationDialog
import com.android.haki.notification.NotificationStorage
import com.android.haki.notification.ViewDetailsClickListener
import com.android.haki.update.HakiAppUpdateVersionView
import com.google.firebase.analytics.ParametersBuilder

import app.analytics.AnalyticsLogger

/**
 * One Runnable whose job is picked by type; owner and payload are cast differently in every
 * branch, so a type paired with the wrong objects throws ClassCastException only when run, not
 * when built.
 */
class SwitchRunnable(
    @JvmField val type: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (owner as HakiAppUpdateVersionView).dismissed = true
                val context = payload as Context
                context.startActivity(Intent(context, HakiDebuggerActivity::class.java))
            }
            24 -> {
                val activity = owner as Activity
                // Nothing is shown for an activity that is finishing or destroyed, since a dialog
                // on its window would fail.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val dialogData = payload as NotificationStorage.DialogData
                    val notificationDialog = NotificationDialog(activity, dialogData)
                    notificationDialog.logger.i("Hi\u1ec3n th\u1ecb notification dialog: " + dialogData.title)
                    val builder = AlertDialog.Builder(activity)
                        .setTitle(dialogData.title)
                        .setMessage(dialogData.description)
                        .setCancelable(true)
                    // With an empty url there is only a Close button; otherwise "View Details" is
                    // added.
                    if (dialogData.url.length > 0) {
                        builder.setPositiveButton("View Details", ViewDetailsClickListener(notificationDialog))
                        builder.setNegativeButton("Close", null)
                    } else {
                        builder.setPositiveButton("Close", null)
                    }
                    builder.create().show()
                    val parameters = ParametersBuilder()
                    parameters.param("title", dialogData.title)
                    parameters.param("has_url", (dialogData.url.length > 0).toString())
                    AnalyticsLogger.logEvent("notification_dialog_shown", null, parameters.bundle)
                    NotificationStorage.logger.d("X\u00f3a dialog notification data")
                    // The stored dialog data is removed after showing so it is not shown again;
                    // mode 0 is MODE_PRIVATE and apply() writes asynchronously.
                    val sharedPreferences = activity.getSharedPreferences("haki_notification_prefs", 0)
                    val editor = sharedPreferences.edit()
                    editor.remove("dialog_title")
                    editor.remove("dialog_description")
                    editor.remove("dialog_url")
                    editor.putBoolean("has_pending_dialog", false)
                    editor.apply()
                }
            }
        }
    }
}
