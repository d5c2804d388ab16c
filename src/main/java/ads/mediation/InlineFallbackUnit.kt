/*
 * Fallback unit whose primary and fallback must both be inline units, logging under the
 * "HakiInline" tag.
 */
package ads.mediation

import app.ad.InlineAdUnit
import install.referrer.TimberTagDelegate

abstract class InlineFallbackUnit(
        unit: InlineAdUnit,
        fallback: InlineAdUnit?) : FallbackAdUnit(unit, fallback),
        InlineAdUnit {

    override val log by TimberTagDelegate("HakiInline")
}
