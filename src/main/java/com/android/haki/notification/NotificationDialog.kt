package com.android.haki.notification

import android.app.AlertDialog
import android.content.Context
import install.referrer.TimberTagDelegate

/**
 * Dialog showing a pending notification's title and description.
 */
class NotificationDialog(
    private val context: Context,
    private val dialogData: NotificationStorage.DialogData?
) {
    private val log by TimberTagDelegate("NotificationDialog")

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
