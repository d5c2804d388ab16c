package app.ad

import android.view.View
import app.config.HakiConfig
import com.android.haki.ads.base.HakiAdView
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * How one show is to be done: the view an inline ad goes into, the loading dialog, the timeout,
 * and a unit to fall back to.
 */
class AdRequest {
    /**
     * A unit to show instead of the mediation set's own fallback.
     */
    var unit: AdShowRequest? = null

    /**
     * How long a show waits for the ad to load, in ms; negative: HakiConfig.timeout.
     */
    var timeout: Long = -1L

    val timeoutMillis: Long
        get() = if (timeout >= 0L) timeout else HakiConfig.timeout

    var fallbackShown = false

    var view: View? = null

    var adView: HakiAdView? = null

    var hakiAdView: HakiAdView?
        get() = adView
        set(value) {
            adView = value
        }

    var loadingStyle: LoadingStyle = ShowLoadingDialog

    var mode: AdMode = AdMode.PRIMARY

    var onAdError: ((AdSession) -> Unit)? = null

    var nativeAdOptions: NativeAdOptions? = null

    override fun toString(): String =
        "AdRequest(view=$view, loadingStyle=$loadingStyle, mode=$mode, timeout=$timeout, fallbackShown=$fallbackShown)"
}

typealias AdRequest2 = AdRequest

/**
 * Whether a fullscreen show puts up a loading dialog while it waits for the ad.
 */
sealed class LoadingStyle

object ShowLoadingDialog : LoadingStyle()

object NoLoadingDialog : LoadingStyle()

enum class AdMode {
    PRIMARY,
    SECONDARY,
}
