package app.ads3

import ads.mediation.AdConfig
import install.referrer.TimberTagDelegate

/**
 * Holds the SDK manager, app-open manager and ad config, set at start-up.
 */
class AdManager {
    val log by TimberTagDelegate("HakiAdManager")

    lateinit var sdkManager: SdkManager
    lateinit var appOpenManager: AppOpenManager
    var adConfig: AdConfig? = null

    var adFactory: AdConfig?
        get() = adConfig
        set(value) {
            adConfig = value
        }

    var enabled = true
}
