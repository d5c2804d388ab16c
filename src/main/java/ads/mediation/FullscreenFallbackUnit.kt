/*
 * Fallback unit whose primary and fallback must both be fullscreen units, logging under the
 * "HakiFullscreen" tag.
 */
package ads.mediation

import app.ad.FullscreenAdUnit
import install.referrer.TimberTagDelegate

abstract class FullscreenFallbackUnit(
        unit: FullscreenAdUnit,
        fallback: FullscreenAdUnit?
) : FallbackAdUnit(unit, fallback), FullscreenAdUnit {

    override val log by TimberTagDelegate("HakiFullscreen")
}
