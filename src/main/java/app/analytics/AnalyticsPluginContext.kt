/*
 * Hands app-wide events on to two lists. Subscriber passes lifecycle, ad-session, ad-event and
 * logging calls to the AnalyticsPluginListener plugins. tracker passes per-placement ad events to
 * the AdEventCallback callbacks. Subscriber also keeps currentActivity up to date from the
 * activity callbacks. Plugins hear nothing until subscriber has been registered for those
 * callbacks, and the lists only fill through addPlugin and registerCallback.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ad.AdSession
import event.EventContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The plugin bus: the subscriber is registered for activity and process lifecycle and as an
 * AnalyticsLogger listener, and hands every event on to the added plugins. It also tracks the
 * current activity.
 */
object AnalyticsPluginContext {
    /**
     * forEach on a copy-on-write list walks a snapshot. A plugin added while an event is being
     * handed on gets events only from the next one, and the walk does not throw.
     */
    private val plugins = CopyOnWriteArrayList<AnalyticsPluginListener>()
    private val callbacks = CopyOnWriteArrayList<AdEventCallback>()

    /**
     * The last created or resumed activity that is not yet destroyed.
     */
    @JvmStatic
    var currentActivity: Activity? = null
        /**
         * Only Subscriber's activity callbacks change it.
         */
        private set

    @JvmStatic
    fun currentActivity(): Activity? = currentActivity

    @JvmStatic
    fun addPlugin(plugin: AnalyticsPluginListener) {
        // Adding a plugin already in the list, by equals, does nothing, so it does not hear each
        // event twice.
        if (plugin !in plugins) plugins.add(plugin)
    }

    @JvmStatic
    fun registerCallback(callback: AdEventCallback) {
        // The same equals check as addPlugin keeps a callback from being registered twice.
        if (callback !in callbacks) callbacks.add(callback)
    }

    /**
     * The constructor is internal, so code outside the module uses this instance.
     */
    @JvmField
    val subscriber = Subscriber()

    /**
     * Registered as activity-lifecycle callbacks, process-lifecycle observer and logger listener.
     */
    class Subscriber internal constructor() : AnalyticsPluginListener, LifecycleEventObserver {
        override fun start(application: Application) = plugins.forEach { it.start(application) }
        override fun onApplicationCreated(application: Application) = plugins.forEach { it.onApplicationCreated(application) }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // This is set before the plugins run, so a plugin that reads currentActivity here gets
            // this activity.
            currentActivity = activity
            plugins.forEach { it.onActivityCreated(activity, savedInstanceState) }
        }
        override fun onActivityStarted(activity: Activity) = plugins.forEach { it.onActivityStarted(activity) }
        override fun onActivityResumed(activity: Activity) {
            // Setting it again on resume makes an earlier activity current again. For example, A
            // is created, then B (current B); B is destroyed (current null); then A resumes
            // (current A).
            currentActivity = activity
            plugins.forEach { it.onActivityResumed(activity) }
        }
        override fun onActivityPostResumed(activity: Activity) = plugins.forEach { it.onActivityPostResumed(activity) }
        override fun onActivityPaused(activity: Activity) = plugins.forEach { it.onActivityPaused(activity) }
        override fun onActivityStopped(activity: Activity) = plugins.forEach { it.onActivityStopped(activity) }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
            plugins.forEach { it.onActivitySaveInstanceState(activity, outState) }
        override fun onActivityDestroyed(activity: Activity) {
            // The identity check means destroying an activity that is not current, such as one
            // lower in the back stack, leaves currentActivity as it is.
            if (currentActivity === activity) currentActivity = null
            plugins.forEach { it.onActivityDestroyed(activity) }
        }

        // The process-lifecycle entry point goes through onLifecycleEvent, so plugins get the same
        // call either way.
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = onLifecycleEvent(source, event)
        override fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) =
            plugins.forEach { it.onLifecycleEvent(source, event) }

        override fun onSessionStarted(session: AdSession) = plugins.forEach { it.onSessionStarted(session) }
        override fun onSessionResumed(session: AdSession) = plugins.forEach { it.onSessionResumed(session) }
        override fun onAdRequested(context: EventContext?, session: AdSession) = plugins.forEach { it.onAdRequested(context, session) }
        override fun onAdAvailable(context: EventContext?, session: AdSession) = plugins.forEach { it.onAdAvailable(context, session) }
        override fun onAdDisabled(context: EventContext?, session: AdSession) = plugins.forEach { it.onAdDisabled(context, session) }
        override fun onAdOpened(context: EventContext?, session: AdSession) = plugins.forEach { it.onAdOpened(context, session) }
        override fun onAdClosed(context: EventContext?, session: AdSession) = plugins.forEach { it.onAdClosed(context, session) }
        override fun onAdImpression(context: EventContext?, session: AdSession) = plugins.forEach { it.onAdImpression(context, session) }
        override fun onAdShown(session: AdSession) = plugins.forEach { it.onAdShown(session) }

        // AnalyticsLogger.e calls this with a null bundle once the error is recorded.
        override fun onLogError(message: String, throwable: Throwable, bundle: Bundle?) =
            plugins.forEach { it.onLogError(message, throwable, bundle) }
    }

    /**
     * App-wide ad events: each goes to the registered callbacks; a shown ad also to the plugins.
     */
    @JvmField
    val tracker = object : AdEventCallback {
        override fun onRewarded(context: EventContext, session: AdSession) = callbacks.forEach { it.onRewarded(context, session) }
        override fun onDismissed(context: EventContext, session: AdSession) = callbacks.forEach { it.onDismissed(context, session) }
        override fun onClicked(context: EventContext, session: AdSession) = callbacks.forEach { it.onClicked(context, session) }
        override fun onShowFailed(context: EventContext, session: AdSession) = callbacks.forEach { it.onShowFailed(context, session) }
        override fun onPaid(context: EventContext, session: AdSession) = callbacks.forEach { it.onPaid(context, session) }
        override fun onShown(context: EventContext, session: AdSession) {
            // Callbacks get the event first. Then the plugins get it through subscriber.onAdShown
            // with the session only, because the EventContext is dropped. It is the only tracker
            // event that reaches plugins.
            callbacks.forEach { it.onShown(context, session) }
            subscriber.onAdShown(session)
        }
    }
}
