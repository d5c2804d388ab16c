/*
 * Wraps an ad so that loading and showing it also emit analytics events. loadAd arms
 * callbackHolder with an action that sends hk_ad_show_failed. It composes the caller's listener
 * with an AdTrackingListener bound to this object, and clears that action once the wrapped ad
 * reports completion. The listener stores the loaded session and calls sendEvent for each
 * lifecycle step. Every event therefore carries the same placement, ad unit, connectivity, failure
 * and revenue parameters, read at send time.
 */
package ad.tracking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ad.AdEventListener
import app.ad.AdRequest2
import app.ad.AdSession
import app.ad.ShowTimeout as ActionDispatcher
import appcontext.appContext
import app.analytics.AnalyticsLogger
import app.network.NetworkState
import app.placement.EventContext
import app.ad.AdListeners
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import install.referrer.TimberTagDelegate
import timber.log.Timber

class AdTrackingInterceptor(
    config: EventContext,
    ad: TrackedAd
) : BaseAdWrapper(
    config = config,
    ad = ad
) {
    private val logger = TimberTagDelegate("AdTrackingInterceptor")
    var session: AdSession? = null
    val callbackHolder = ActionDispatcher(7)

    override val log: Timber.Tree by logger

    override fun loadAd(
        context: Context?,
        request: AdRequest2,
        listener: AdEventListener,
        onCompleted: (AdSession) -> Unit
    ) {
        // This action is armed before loading starts, and the completion callback below sets it
        // back to null, so it stays set only until loading completes.
        callbackHolder.action = {
            sendEvent("hk_ad_show_failed")
        }
        if (ad.type().isFullscreen || isEmptyAd()) {
            // Logs the first "_"-separated part of the placement id that starts with "sc"
            val placementStart = config.placementId.split("_").find { part -> part.startsWith("sc") }
            // Example: placement id home_sc2_top splits into home, sc2 and top, and sc2 is logged;
            // when no part starts with sc, nothing is logged.
            if (placementStart != null) {
                AnalyticsLogger.log(4, placementStart, config.placementId)
            }
        }
        // The listener passed down includes an AdTrackingListener for this object, and that
        // listener is what fills in session.
        super.loadAd(
            context,
            request,
            listener = AdListeners.compose(listener, arrayOf<AdEventListener>(AdTrackingListener(this))) { },
            { result ->
                callbackHolder.action = null
                onCompleted(result)
            }
        )
    }

    /**
     * Sends [eventName] with the base parameters, then lets [props] add its own.
     */
    fun sendAdEvent(eventName: String, props: ((ParametersBuilder) -> Any?)?) = sendEvent(eventName) { props?.invoke(this) }

    /**
     * Base parameters are written first and props last, so a key set by props replaces a base one;
     * DurationParam, for example, replaces the revenue value with a duration in seconds.
     */
    fun sendEvent(eventName: String, props: ParametersBuilder.() -> Unit = {}) {
        val params = ParametersBuilder()

        params.param("custom_value_30", "placementId: ${config.placementId}")
        params.param("custom_value_29", "placementType: ${config.type.value}|${config.network.value}|${config.enabled.value}")
        params.param("custom_value_28", "placementFrequency: ${config.frequency.value}")

        params.param("custom_value_27", "adType: ${ad.type()}|${ad.unitId()}")
        params.param("custom_value_26", "adUnit: ${ad.network()}|${ad.unitId()}")
        params.param("custom_value_25", "adUnit: ${ad.network()}|${ad.unitId()}")

        val manager = appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        // A network counts as connected only if it reports both INTERNET and VALIDATED. Wi-Fi is
        // tested before cellular, so a network with both transports reports CONNECTED_WIFI.
        val networkState = if (activeNetwork == null) {
            NetworkState.DISCONNECTED
        } else {
            val capabilities = manager.getNetworkCapabilities(activeNetwork)
            when {
                capabilities == null -> NetworkState.DISCONNECTED
                !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetworkState.DISCONNECTED
                !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> NetworkState.DISCONNECTED
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.CONNECTED_WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CONNECTED_CELLULAR
                else -> NetworkState.CONNECTED
            }
        }
        params.param("custom_value_24", "internet: $networkState")

        // session stays null until AdTrackingListener.onLoaded runs, and until then this reads
        // errorCode: null|null.
        val errorCode = "errorCode: ${session?.failure?.code}|${session?.failure?.message}"
        params.param("custom_value_23", errorCode)

        val errorDetail = "error: ${session?.failure?.code}|${session?.error?.message}"
        params.param("page_location", errorDetail)

        // Without a session or revenue, the event still carries value 0.0 and currency USD.
        val revenueValue = session?.revenue?.value ?: 0.0
        params.param(FirebaseAnalytics.Param.VALUE, revenueValue)

        val currency = session?.revenue?.currency ?: "USD"
        params.param(FirebaseAnalytics.Param.CURRENCY, currency)
        params.props()
        AnalyticsLogger.logEvent(eventName, null, params.bundle)
    }
}
