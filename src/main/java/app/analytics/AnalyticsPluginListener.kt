/*
 * Defines a listener in which every member has an empty or forwarding default body, so an
 * implementer overrides only the events it needs. start forwards to onApplicationCreated. onError
 * and onException both forward to onLogError with the same three arguments, so overriding
 * onLogError alone receives all three kinds of error report. The activity callbacks from
 * Application.ActivityLifecycleCallbacks are all no-ops here, as are the ad and session hooks.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ad.AdSession
import event.EventContext

/**
 * A plugin of the app: it hears application start, activity and process lifecycle, ad and
 * logged-error events through AnalyticsPluginContext. Every member is optional.
 */
interface AnalyticsPluginListener : Application.ActivityLifecycleCallbacks {
    /**
     * Called once at start-up, after the plugin was added.
     */
    fun start(application: Application) {
        // An implementation that overrides start replaces this forwarding and must call
        // onApplicationCreated itself if it still wants that hook.
        onApplicationCreated(application)
    }

    fun onApplicationCreated(application: Application) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPostResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Process lifecycle (ProcessLifecycleOwner) events.
     */
    fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {}

    fun onSessionStarted(session: AdSession) {}
    fun onSessionResumed(session: AdSession) {}
    fun onAdRequested(context: EventContext?, session: AdSession) {}
    fun onAdAvailable(context: EventContext?, session: AdSession) {}
    fun onAdDisabled(context: EventContext?, session: AdSession) {}
    fun onAdOpened(context: EventContext?, session: AdSession) {}
    fun onAdClosed(context: EventContext?, session: AdSession) {}
    fun onAdImpression(context: EventContext?, session: AdSession) {}
    fun onAdShown(session: AdSession) {}

    /**
     * An error reported through AnalyticsLogger.
     */
    fun onLogError(message: String, throwable: Throwable, bundle: Bundle?) {}
    /**
     * These forward unless overridden themselves. The nullable bundle is passed on as given.
     */
    fun onError(message: String, throwable: Throwable, bundle: Bundle?) = onLogError(message, throwable, bundle)
    fun onException(message: String, throwable: Throwable, bundle: Bundle?) = onLogError(message, throwable, bundle)
}
