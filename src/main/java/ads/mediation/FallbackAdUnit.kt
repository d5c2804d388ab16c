/*
 * Pairs a primary ad unit with an optional fallback and presents the pair as a single
 * AdShowRequest. Network, unit id and loading all go to the primary only. show hands the primary a
 * ShowCallback in place of the caller's completion, and that callback decides once the primary
 * finishes whether the fallback is shown. Subclasses supply only the log tree.
 */
package ads.mediation

import android.content.Context
import app.ad.AdEventListener
import app.ad.AdRequest
import app.ad.AdSession
import app.ad.AdShowRequest
import com.android.haki.ads.base.Network
import install.referrer.debugTree
import timber.log.Timber

abstract class FallbackAdUnit(val unit: AdShowRequest,
                              val fallback: AdShowRequest?) : AdShowRequest {

    override val network: Network
        get() {
            return unit.network
        }

    override val unitId: String?
        get() {
            return this.unit.unitId
        }

    /**
     * Only the primary is loaded here; the fallback is not loaded by this method.
     */
    override fun load() {
        debugTree(log, "load unit: $unit fallback: $fallback")
        this.unit.load()
    }

    override fun show(
            context: Context?,
            request: AdRequest,
            listener: AdEventListener,
            onCompleted: (AdSession) -> Unit) {
        debugTree(log, "show unit: $unit fallback: $fallback activity: $context request: $request listener: $listener")
        // The ShowCallback receives this unit as owner, so it can read the fallback and the log,
        // and it receives the caller's onCompleted to pass on.
        unit.show(context, request, listener, ShowCallback(request, this, context, listener, onCompleted))
    }

    override fun toString(): String {
        val simpleName = this::class.simpleName
        return "$simpleName(unit=$unit, fallback=$fallback)"
    }

    abstract val log: Timber.Tree
}
