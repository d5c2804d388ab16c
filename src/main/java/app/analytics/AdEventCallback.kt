package app.analytics

import app.ad.AdSession
import event.EventContext

/**
 * App-wide ad events of every placement (AnalyticsPluginContext.tracker), e.g. for ad revenue.
 */
interface AdEventCallback {
    fun onRewarded(context: EventContext, session: AdSession) {}
    fun onDismissed(context: EventContext, session: AdSession) {}
    fun onClicked(context: EventContext, session: AdSession) {}
    fun onShowFailed(context: EventContext, session: AdSession) {}
    fun onPaid(context: EventContext, session: AdSession) {}
    fun onShown(context: EventContext, session: AdSession) {}
}
