package com.android.haki.notification

import android.content.DialogInterface

/**
 * The pending-notification dialog's "View Details" button: opens the notification's url.
 */
class ViewDetailsClickListener(private val dialog: NotificationDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialog.openUrl()
    }
}
