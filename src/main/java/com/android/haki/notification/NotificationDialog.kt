package com.android.haki.notification

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import install.referrer.TimberTagDelegate

/**
 * Dialog showing a pending notification's title and description.
 */
class NotificationDialog(
    private val context: Context,
    private val dialogData: NotificationStorage.DialogData?
) {
    private val log by TimberTagDelegate("NotificationDialog")

    val logger get() = log

    /**
     * Opens the notification's url in the app that handles it (a browser).
     */
    fun openUrl() {
        val url = dialogData?.url ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            log.e(e, "Cannot open $url")
        }
    }

    /**
     * A null dialogData gives a dialog with no title or message. The OK button's null listener
     * just dismisses it.
     */
    fun show() {
        AlertDialog.Builder(context)
            .setTitle(dialogData?.title)
            .setMessage(dialogData?.description)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
