package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics facade: events and screen views go to Firebase Analytics, errors to
 * Crashlytics, Timber and the registered listeners.
 */
object AnalyticsLogger {
    @JvmField
    val listeners: MutableList<AnalyticsPluginListener> = CopyOnWriteArrayList()

    @JvmStatic
    val subscribers: MutableList<AnalyticsPluginListener> get() = listeners

    /**
     * Logs the event [name] with [params]; [value], when given, is added as its "value" param.
     */
    @JvmStatic
    fun logEvent(name: String, value: String?, params: Bundle?) {
        val bundle = Bundle(params ?: Bundle())
        if (value != null) bundle.putString(FirebaseAnalytics.Param.VALUE, value)
        Timber.v(buildMessage(bundle, name))
        try {
            Firebase.analytics.logEvent(name, bundle)
        } catch (e: Exception) {
            Timber.e(e, "logEvent $name failed")
        }
    }

    /**
     * A screen view: the event [screenName], then screen_view with its name and class (the class
     * defaults to the name). [flags] is the call sites' default-argument mask and is not used.
     */
    @JvmStatic
    fun log(flags: Int, screenName: String, screenClass: String?) {
        logEvent(screenName, null, null)
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, null, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass ?: screenName)
        })
    }

    @JvmStatic
    fun logScreen(flags: Int, screenName: String, screenClass: String?) = log(flags, screenName, screenClass)

    @JvmStatic
    fun logEvent(flags: Int, screenName: String, screenClass: String?) = log(flags, screenName, screenClass)

    /**
     * Records [e] to Crashlytics and Timber and tells the listeners.
     */
    @JvmStatic
    fun e(e: Throwable) {
        val message = e.message ?: e.toString()
        Timber.e(e, message)
        try {
            Firebase.crashlytics.recordException(e)
        } catch (ignored: Exception) {
        }
        listeners.forEach { it.onLogError(message, e, null) }
    }

    @JvmStatic
    fun logError(e: Throwable) = e(e)

    /** An ad network's error, recorded like an exception with its message. */
    @JvmStatic
    fun logError(error: com.android.haki.ads.base.AdapterError) = e(Exception(error.message))

    @JvmStatic
    fun recordException(e: Throwable) = e(e)

    /**
     * "message | key=value, key=value" from the bundle's entries.
     */
    @JvmStatic
    fun buildMessage(bundle: Bundle?, message: String): String {
        val keys = bundle?.keySet().orEmpty()
        if (keys.isEmpty()) return message
        @Suppress("DEPRECATION")
        return message + " | " + keys.joinToString(", ") { "$it=${bundle?.get(it)}" }
    }

    @JvmStatic
    fun formatMessage(bundle: Bundle?, message: String): String = buildMessage(bundle, message)

    @JvmStatic
    fun format(bundle: Bundle?, message: String): String = buildMessage(bundle, message)
}
