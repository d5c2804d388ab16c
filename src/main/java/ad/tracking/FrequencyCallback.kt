package ad.tracking

import app.ad.AdLoadCallback
import com.android.haki.ads.base.AdType

/**
 * Kind 0 registers the show hook on the visitor; any other kind is the hook itself.
 */
internal class FrequencyCallback(
    private val interceptor: AdFrequencyInterceptor,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as AdLoadCallback
                value.onAdShown = FrequencyCallback(interceptor, 1)
            }
            else -> if (interceptor.ad.type() == AdType.INTERSTITIAL) {
                // Only interstitial shows reset the shared clock that AdFrequencyInterceptor
                // checks before the next interstitial.
                AdFrequencyInterceptor.lastShownTime = System.currentTimeMillis()
            }
        }
    }
}
