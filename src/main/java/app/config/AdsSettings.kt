package app.config

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Ad switches of the running app: ads on or off (off for good once a test ad was seen outside
 * debug mode), the fullscreen frequency in ms, and the test-ad detector switch.
 */
object AdsSettings {
    @Volatile
    var adsEnabled = true

    val fullscreenFrequency: Long
        get() = HakiConfig.haki_fullscreen_frequency

    var testAdDetectorEnabled: Boolean
        get() = HakiConfig.haki_ad_guard_enabled
        set(value) {
            HakiConfig.haki_ad_guard_enabled = value
        }
}

/**
 * Debug mode of the ad layer (debug toasts and overlays, consent debug geography; a detected test
 * ad does not turn ads off).
 */
object AdsEnvironment {
    val debugMode: AtomicBoolean
        get() = HakiEnvironment.initialized
}
