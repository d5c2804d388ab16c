/*
 * Supplies the display hook for AdGuardInterceptor. Kind 0 installs a kind-1 instance as
 * onAdDisplayed, and kind 1 schedules a test-ad scan of the shown session.
 */
package ad.tracking

import android.os.Handler
import android.os.Looper
import app.ad.AdLoadCallback
import app.ad.AdSession
import app.config.AdsSettings
import ad.tracking.TestAdDetectAction as SwitchedAction

/**
 * Kind 0 registers the display hook on the visitor; any other kind is the hook itself.
 */
internal class TestAdDetectorCallback(
    private val owner: AdGuardInterceptor,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as AdLoadCallback
                value.onAdDisplayed = TestAdDetectorCallback(owner, 1)
            }
            else -> {
                val session = value as AdSession
                if (AdsSettings.testAdDetectorEnabled) {
                    // Once more than 5 scans have run, the detector switches itself off in the
                    // global settings, and this display and later ones skip scanning.
                    if (AdGuardInterceptor.testAdDetectedCount > 5L) {
                        AdsSettings.testAdDetectorEnabled = false
                        owner.log.d("Skips test ad detector cause it's detected more than 5 times")
                    } else if (!owner.isEmptyAd()) {
                        val action = SwitchedAction(3, owner, session)
                        val mainLooper = Looper.getMainLooper()
                        // The scan runs on the main thread 500 ms after display; empty ads are
                        // never scanned.
                        Handler(mainLooper).postDelayed(action, 500L)
                    }
                }
            }
        }
    }
}
