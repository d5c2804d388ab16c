/*
 * Bootstraps the app's startup code from a content provider, since Android creates registered
 * providers and calls their onCreate before Application.onCreate runs. onCreate checks that both
 * the provider's context and its application context exist, and returns false if either is
 * missing. Otherwise it hands the application context to HakiInitializer.create. Every data
 * operation throws IllegalStateException, so the provider serves no data.
 */
package com.android.haki.system

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import install.referrer.TimberTagDelegate

class HakiContentProviderInitializer : ContentProvider() {
    private val log by TimberTagDelegate("HakiContentProviderInitializer")

    override fun onCreate(): Boolean {
        log.i("Init HakiApplication")
        val context = context
        if (context == null) {
            log.e("Context is null, cannot proceed with initialization.")
            return false
        }
        // The application context is passed on, not the provider's own, because the initializer
        // stores it in long-lived holders and casts it to Application.
        val appContext = context.applicationContext
        if (appContext == null) {
            log.e("Context is null, cannot proceed with initialization.")
            return false
        }
        HakiInitializer().create(appContext)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = throw IllegalStateException("Not allowed.")

    override fun getType(uri: Uri): String? = throw IllegalStateException("Not allowed.")

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw IllegalStateException("Not allowed.")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = throw IllegalStateException("Not allowed.")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = throw IllegalStateException("Not allowed.")
}
