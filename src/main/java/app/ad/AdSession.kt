package app.ad

import android.view.View
import com.android.haki.ads.base.AdapterError
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One load-and-show of an ad unit: what the network returned, what happened to it, and the
 * listeners that hear its events. Every show continuation receives one.
 */
class AdSession(
    val provider: AdShowRequest?,
    val callback: AdLoadCallback? = null,
) {
    /**
     * The network's ad object (MaxInterstitialAd, RewardedAd, NativeAd, a banner view, ...).
     */
    var ad: Any? = null

    var request: AdRequest? = null

    var adRequest: AdRequest?
        get() = request
        set(value) {
            request = value
        }

    /**
     * Listeners of this session's events; the load callback is the first.
     */
    val listeners: MutableList<AdEventListener> = CopyOnWriteArrayList()

    /**
     * Hands each event on to every listener in [listeners].
     */
    val listener: AdEventListener? = object : AdEventListener {
        override fun onLoaded(session: AdSession) = listeners.forEach { it.onLoaded(session) }
        override fun onShown(session: AdSession) = listeners.forEach { it.onShown(session) }
        override fun onShowFailed(session: AdSession) = listeners.forEach { it.onShowFailed(session) }
        override fun onClicked(session: AdSession) = listeners.forEach { it.onClicked(session) }
        override fun onDismissed(session: AdSession) = listeners.forEach { it.onDismissed(session) }
        override fun onRewarded(session: AdSession) = listeners.forEach { it.onRewarded(session) }
        override fun onPaid(session: AdSession) = listeners.forEach { it.onPaid(session) }
        override fun onImpression(session: AdSession) = listeners.forEach { it.onImpression(session) }
        override fun onFailed(session: AdSession) = listeners.forEach { it.onFailed(session) }
        override fun onRevenue(session: AdSession) = listeners.forEach { it.onRevenue(session) }
        override fun onRequested(session: AdSession) = listeners.forEach { it.onRequested(session) }
    }

    @Volatile
    var isLoaded = false

    var loaded: Boolean
        @JvmName("getLoadedFlag")
        get() = isLoaded
        @JvmName("setLoadedFlag")
        set(value) {
            isLoaded = value
        }

    /**
     * The network's ad, once it has loaded.
     */
    val loadedAd: Any?
        get() = if (isLoaded) ad else null

    var failureReason: AdFailureReason? = null

    var failReason: AdFailureReason?
        get() = failureReason
        set(value) {
            failureReason = value
        }

    var status: AdFailureReason?
        get() = failureReason
        set(value) {
            failureReason = value
        }

    val failure: AdFailureReason?
        get() = failureReason

    var error: AdapterError? = null

    val message: String?
        get() = error?.message ?: failureReason?.message

    /**
     * Set when the user earned the reward (MaxReward or RewardItem).
     */
    var reward: Any? = null

    var revenue: AdRevenue? = null

    /**
     * The paid ad's details (MaxAdShowRequest for AppLovin).
     */
    var adInfo: Any? = null

    val extras: MutableMap<String, Any> = HashMap()

    var adView: View? = null

    var view: View?
        get() = adView
        set(value) {
            adView = value
        }

    @Volatile
    var isDismissed = false

    var dismissed: Boolean
        @JvmName("getDismissedFlag")
        get() = isDismissed
        @JvmName("setDismissedFlag")
        set(value) {
            isDismissed = value
        }

    init {
        callback?.let { listeners.add(it) }
    }

    override fun toString(): String =
        "AdSession(provider=$provider, loaded=$isLoaded, failure=$failureReason, error=$error, " +
                "reward=$reward, dismissed=$isDismissed)"
}

/**
 * Revenue of a paid ad event.
 */
class AdRevenue(val value: Double, val currency: String) {
    override fun toString(): String = "$value $currency"
}
