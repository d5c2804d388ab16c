package app.callbacks

import app.ad.AdSlot
import app.ad.FullscreenAd
import timber.log.Timber

/**
 * Hooks of the ad pool by kind: 18 does nothing, 19 tells whether a slot is stale (not ready),
 * 21 marks a fullscreen ad as showing.
 */
class AdVisitorCallbackFactory(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            19 -> return !(value as AdSlot).isReady()
            21 -> {
                val showing = FullscreenAd.showing
                if (!showing.get()) {
                    Timber.tag("AdLock").i("AdLock + locked!")
                    showing.set(true)
                }
            }
            else -> {}
        }
        return Unit
    }
}
