/*
 * Forwards ad lifecycle callbacks for one placement to the app-wide tracker held by
 * AnalyticsPluginContext. Each callback except onLoaded first writes a debug line through the
 * interceptor's log tree, naming the placement id and the session. It then passes the
 * interceptor's config and the session to the tracker method of the same name. onLoaded does
 * nothing, so load results never reach the tracker from here. The forwarder keeps no state of its
 * own and reads config and log from the interceptor on every call.
 */
package ad.tracking

import app.ad.AdEventListener
import app.ad.AdSession
import app.analytics.AnalyticsPluginContext
import install.referrer.debugString

class AdEventForwarder(private val interceptor: PlacementEventInterceptor) : AdEventListener {
    override fun onLoaded(session: AdSession) {
    }

    override fun onRewarded(session: AdSession){
        debugString("Thông báo toàn app ad rewarded tại placement ${interceptor.config.placementId}. Reward: $session", interceptor.log)
        AnalyticsPluginContext.tracker.onRewarded(interceptor.config, session)
    }

    override fun onDismissed(session: AdSession){
        debugString("Thông báo toàn app ad dismissed tại placement ${interceptor.config.placementId}. Ad: $session", interceptor.log)
        AnalyticsPluginContext.tracker.onDismissed(interceptor.config, session)
    }

    override fun onClicked(session: AdSession){
        debugString("Thông báo toàn app ad clicked tại placement ${interceptor.config.placementId}. Ad: $session", interceptor.log)
        AnalyticsPluginContext.tracker.onClicked(interceptor.config, session)
    }

    override fun onShowFailed(session: AdSession){
        debugString("Thông báo toàn app ad showed failed tại placement ${interceptor.config.placementId}. Error: $session", interceptor.log)
        AnalyticsPluginContext.tracker.onShowFailed(interceptor.config, session)
    }

    override fun onPaid(session: AdSession){
        debugString("Thông báo toàn app ad paid tại placement ${interceptor.config.placementId}. Revenue: $session", interceptor.log)
        AnalyticsPluginContext.tracker.onPaid(interceptor.config, session)
    }

    override fun onShown(session: AdSession){
        debugString("Thông báo toàn app ad showed tại placement ${interceptor.config.placementId}. Result: $session", interceptor.log)
        AnalyticsPluginContext.tracker.onShown(interceptor.config, session)
    }
}
