package appcontext

import android.content.Context

/**
 * The one holder of the application context, set by HakiInitializer (and again by
 * AdsApplication.onCreate) before any config object is touched.
 */
object AppContextHolder {
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    fun get(): Context = context ?: throw IllegalStateException("Haki has not been initialized.")

    @JvmStatic
    fun applicationContext(): Context = get()
}

fun appContext(): Context = AppContextHolder.get()
