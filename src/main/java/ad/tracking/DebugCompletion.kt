package ad.tracking

import android.content.Context
import app.ad.AdSession
import app.config.AdsEnvironment
import app.util.DebugUtils
import com.android.haki.ads.base.EmptyAd
import timber.log.Timber

/**
 * The completion of a show in debug mode: hands the session on, then tells the developer why no
 * ad showed (ads off in the app, off by remote config, placement off), on the ad's view or as a
 * toast.
 */
internal class DebugCompletion(
    private val context: Context?,
    private val onCompleted: (AdSession) -> Unit,
    private val interceptor: DebugInterceptor,
    private val kind: Int,
) : (AdSession) -> Unit {
    override fun invoke(result: AdSession) {
        if (result.error != null && context != null) {
            DebugUtils.showToast(context, "${result.error} - ${result.message}")
        }
        onCompleted(result)
        if (!AdsEnvironment.debugMode.get()) {
            Timber.i("Debug mode is disabled")
            return
        }
        val view = result.view
        val unit = interceptor.unwrap()
        val placement = interceptor.config
        val traceId = placement.id + " - " + placement.tag
        if (unit is EmptyAd && view != null) {
            interceptor.postMessage(view, "$traceId - " + placement.content)
        }
        val reason = when (unit) {
            is EmptyAd.LocalDisabled -> "HakiOS enable: false" to "Dev đã tắt Ad!"
            is EmptyAd.RemoteDisabled -> "Haki_ads_activate: false" to "haki_ads_activate đang tắt phiên bản này"
            is EmptyAd.PlacementDisabled -> "enable: false" to "Placement disabled!"
            else -> null
        } ?: return
        if (view != null) {
            interceptor.postMessage(view, "$traceId - ${reason.first}")
        } else if (context != null) {
            DebugUtils.showToast(context, reason.second)
        }
    }
}
