/*
 * Caps how often interstitials are shown by skipping loads that come too soon after the last
 * interstitial was shown, and passes other ad types down the chain. The show time lives in one
 * static field shared by every instance. FrequencyCallback writes it when an interstitial is
 * shown, and loadAd reads it before the next load.
 */
package ad.tracking

import ads.mediation.ShowCallback
import android.content.Context
import app.ad.AdEventListener
import app.ad.AdFailureReason
import app.ad.AdRequest
import app.ad.AdSession
import app.config.AdsSettings
import install.referrer.TimberTagDelegate
import install.referrer.debugString
import install.referrer.infoString
import app.placement.EventContext
import com.android.haki.ads.base.AdType
import app.ad.AdListeners
import timber.log.Timber

class AdFrequencyInterceptor(
    context: EventContext,
    wrapped: AdGuardInterceptor
) : BaseAdWrapper(context, wrapped) {
    override val log: Timber.Tree by TimberTagDelegate("AdFrequencyInterceptor")

    override fun loadAd(
        context: Context?,
        request: AdRequest,
        listener: AdEventListener,
        onCompleted: (AdSession) -> Unit
    ) {
        if (ad.type().isFullscreen()) {
            // A negative configured value falls back to the global fullscreen setting, and the
            // result is compared with elapsed milliseconds.
            var frequency = (config.frequency.value as Number).toLong()
            if (frequency < 0) {
                frequency = AdsSettings.fullscreenFrequency.toLong()
            }
            val elapsed = System.currentTimeMillis() - lastShownTime
            debugString("tính thời gian đã trôi qua từ lần hiển thị cuối cùng: $elapsed", log)
            // Only interstitials are held back; other fullscreen types still get the frequency
            // hook. For example, with a frequency of 30000 and a show 12000 ms ago, 12000 < 30000,
            // so the request ends at once as ignored by strategy and nothing below is called.
            if (ad.type() == AdType.INTERSTITIAL && elapsed < frequency) {
                infoString("Không hiện interstitial vì chưa đủ thời gian frequency cho phép", log)
                val session = AdSession(ad)
                session.status = AdFailureReason.SHOW_IGNORED_BY_STRATEGY
                session.request = request
                onCompleted.invoke(session)
            } else {
                super.loadAd(
                    context,
                    request,
                    AdListeners.compose(listener, emptyArray<AdEventListener>(), FrequencyCallback(this, 0)),
                    onCompleted
                )
            }
        } else if (ad.type().isInline()) {
            super.loadAd(
                context,
                request,
                listener,
                ShowCallback(onCompleted, this, request, context, listener)
            )
        } else {
            super.loadAd(context, request, listener, onCompleted)
        }
    }

    companion object {
        @Volatile
        var lastShownTime: Long = 0
    }
}
