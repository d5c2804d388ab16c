package app.ads3

import ads.mediation.AdConfig
import install.referrer.TimberTagDelegate

/**
 * Holds the SDK manager, app-open manager and ad config, all initially null.
 */
class AdManager {
    val log by TimberTagDelegate("HakiAdManager")

    var sdkManager: SdkManager? = null
    var appOpenManager: AppOpenManager? = null
    var adConfig: AdConfig? = null

    private var enabled = true
}
