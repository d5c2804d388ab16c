/*
 * Base for ad decorators that hold a placement config and an inner ad. unitId, network, type, load
 * and loadAd are delegated to the inner ad, and load and loadAd are logged on the tree each
 * subclass supplies. Subclasses override loadAd to wrap the listener and then call super. unwrap
 * recurses through nested wrappers and returns the innermost ad that is not a BaseAdWrapper.
 */
package ad.tracking

import android.content.Context
import app.ad.AdEventListener
import app.ad.AdLoadable
import app.ad.AdRequest2
import app.ad.AdSession
import app.ad.AdShowRequest
import app.ad.AdTyped
import app.placement.EventContext
import com.android.haki.ads.base.AdType
import install.referrer.debugTree
import timber.log.Timber

abstract class BaseAdWrapper(
    val config: EventContext,
    val ad: AdShowRequest
) : AdShowRequest {

    abstract val log: Timber.Tree

    val settings: EventContext
        get() = config

    final override fun unitId() = ad.unitId()

    final override fun network() = ad.network()

    fun unwrap(): AdShowRequest {
        return if (ad is BaseAdWrapper) ad.unwrap() else ad
    }

    override fun loadAd(
        context: Context?,
        request: AdRequest2,
        listener: AdEventListener,
        onCompleted: (AdSession) -> Unit
    ) {
        debugTree(log, "show activity: $context, request: $request, listener: $listener")
        ad.loadAd(context, request, listener, onCompleted)
    }

    final override fun load() {
        debugTree(log, "load")
        ad.load()
    }

    final override fun type() = ad.type()

    fun isEmptyAd() = type() == AdType.EMPTY
}
