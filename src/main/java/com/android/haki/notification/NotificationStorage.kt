/*
 * Reads a pending notification dialog back from a private SharedPreferences file. A boolean flag
 * decides whether a dialog is pending. Title, description and url are read as a unit into
 * DialogData, and any missing string becomes empty.
 */
package com.android.haki.notification

import android.content.Context
import install.referrer.TimberTagDelegate

/**
 * Helper object to store/retrieve notification data from SharedPreferences
 */
object NotificationStorage {
    val log by TimberTagDelegate("NotificationStorage")

    val logger get() = log

    /**
     * All four keys live in this one preferences file, opened in MODE_PRIVATE.
     */
    private const val PREFS_NAME = "haki_notification_prefs"
    private const val KEY_DIALOG_TITLE = "dialog_title"
    private const val KEY_DIALOG_DESCRIPTION = "dialog_description"
    private const val KEY_DIALOG_URL = "dialog_url"
    private const val KEY_HAS_PENDING_DIALOG = "has_pending_dialog"

    fun hasPendingDialog(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(KEY_HAS_PENDING_DIALOG, false)
    }

    /**
     * Returns the stored dialog, or null when none is pending.
     */
    fun getPendingDialog(context: Context): DialogData? {
        // The flag alone gates the result: if it is true but the strings were never saved, the
        // dialog has three empty strings.
        if (!hasPendingDialog(context)) {
            return null
        }
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // getString can return null even with a default, so the extra ?: keeps every field
        // non-null.
        return DialogData(
            title = prefs.getString(KEY_DIALOG_TITLE, "") ?: "",
            description = prefs.getString(KEY_DIALOG_DESCRIPTION, "") ?: "",
            url = prefs.getString(KEY_DIALOG_URL, "") ?: ""
        )
    }

    data class DialogData(
        val title: String,
        val description: String,
        val url: String
    )
}
