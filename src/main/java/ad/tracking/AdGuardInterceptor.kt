/*
 * Watches displayed ads for on-screen test-ad labels and switches ads off when one is found.
 * loadAd adds TestAdDetectorCallback to the listener chain, and its display hook later scans views
 * through detectTestAd. detectTestAd walks the hierarchy with collectTextViews, matches lowercased
 * text against fixed phrases and reports the device build fields to analytics on a hit.
 */
package ad.tracking

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.AdEventListener
import app.ad.AdRequest
import app.ad.AdSession
import app.analytics.AnalyticsLogger
import app.config.AdsEnvironment
import app.ads.AnalyticsHolder
import install.referrer.TimberTagDelegate
import app.placement.EventContext
import app.ui.flags.LongRemote
import appcontext.AppContextHolder as ContextProvider
import app.util.DebugUtils
import app.ad.AdListeners
import com.google.firebase.analytics.ParametersBuilder
import java.util.Locale
import timber.log.Timber

class AdGuardInterceptor(
    context: EventContext,
    wrapped: AdTrackingInterceptor
) : BaseAdWrapper(context, wrapped) {
    override val log: Timber.Tree by TimberTagDelegate("AdGuardInterceptor")

    override fun loadAd(
        context: Context?,
        request: AdRequest,
        listener: AdEventListener,
        onCompleted: (AdSession) -> Unit
    ) {
        super.loadAd(
            context,
            request,
            AdListeners.compose(listener, emptyArray<AdEventListener>(), TestAdDetectorCallback(this, 0)),
            onCompleted
        )
    }

    /**
     * A null view scans nothing and only logs null. The loop stops at the first TextView whose
     * lowercased text contains any listed phrase. Text is lowercased with Locale.ROOT, so the
     * match does not depend on the device language.
     */
    fun detectTestAd(view: View?) {
        var textView: TextView? = null
        if (view != null) {
            val views = ArrayList<View>()
            collectTextViews(view, views)
            for (candidate in views) {
                val text = (candidate as TextView).getText().toString().lowercase(Locale.ROOT)
                if (!text.contains("test ad", false) && !text.contains("annonce test", false)) {
                    if (text.contains("test werbung", false) ||
                        text.contains("test reklam", false) ||
                        text.contains("test reklamı", false) ||
                        text.contains("إعلان تجريبي", false)
                    ) {
                        textView = candidate
                        break
                    }
                } else {
                    textView = candidate
                    break
                }
            }
        }
        log.i("isTestAd: $textView")
        if (textView != null) {
            // Each build field goes into a numbered custom parameter with a label prefix, so the
            // event shows which kind of device showed the test ad.
            val builder = ParametersBuilder()
            builder.param("custom_value_01", "IS_EMULATOR: " + DebugUtils.isEmulator(ContextProvider.applicationContext()))
            builder.param("custom_value_02", "BRAND: " + Build.BRAND)
            builder.param("custom_value_03", "DEVICE: " + Build.DEVICE)
            builder.param("custom_value_04", "FINGERPRINT: " + Build.FINGERPRINT)
            builder.param("custom_value_05", "MODEL: " + Build.MODEL)
            builder.param("custom_value_06", "MANUFACTURER: " + Build.MANUFACTURER)
            builder.param("custom_value_07", "PRODUCT: " + Build.PRODUCT)
            builder.param("custom_value_08", "SDK_INT: " + Build.VERSION.SDK_INT)
            builder.param("custom_value_09", "RELEASE: " + Build.VERSION.RELEASE)
            builder.param("custom_value_10", "HARDWARE: " + Build.HARDWARE)
            builder.param("custom_value_11", "HOST: " + Build.HOST)
            builder.param("custom_value_12", "ID: " + Build.ID)
            AnalyticsLogger.logEvent("hk_test_ad_detected", null, builder.bundle)
            // In debug mode the event is still logged, but ads stay enabled.
            if (!AdsEnvironment.debugMode.get()) {
                AnalyticsHolder.settings().adsEnabled = false
            }
            log.e("Test ad detected! Locking down ads and disabling Haki ads.")
        }
    }

    companion object {
        /**
         * Incremented after every scan in testAdDetectCoroutine, whether or not it matched.
         * TestAdDetectorCallback turns the detector off once this exceeds 5.
         */
        var testAdDetectedCount: Long by LongRemote("testAdDetectedCount", 0L)

        /**
         * Depth-first walk that appends every TextView found under view, including view itself.
         * Views that are neither TextView nor ViewGroup are skipped, and recursion depth follows
         * the hierarchy depth.
         */
        fun collectTextViews(view: View, list: ArrayList<View>) {
            if (view is TextView) {
                list.add(view)
            } else if (view is ViewGroup) {
                val group = view
                val childCount = group.getChildCount()
                for (i in 0 until childCount) {
                    collectTextViews(group.getChildAt(i), list)
                }
            }
        }
    }
}
