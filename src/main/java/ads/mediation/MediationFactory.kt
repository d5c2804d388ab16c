package ads.mediation

import app.ad.AdShowRequest
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import install.referrer.TimberTagDelegate
import java.util.concurrent.ConcurrentHashMap

/**
 * The mediation sets of all networks, and the unit each shows for a format.
 */
class MediationFactory(val sets: List<MediationSet>) {

    /**
     * The unit of [type] in the set of [network]; null when no set is for that network.
     */
    fun unitFor(network: Network, type: AdType): AdShowRequest? {
        val set = sets.firstOrNull { it.network == network } ?: return null
        return when (type) {
            AdType.INTERSTITIAL -> set.interstitial
            AdType.REWARDED -> set.rewarded
            AdType.APP_OPEN -> set.appOpen
            AdType.NATIVE -> set.nativeAd
            AdType.BANNER -> set.banner
            AdType.BANNER_ADAPTIVE -> set.bannerAdaptive
            AdType.BANNER_ADAPTIVE_RECTANGLE -> set.bannerAdaptiveRectangle
            AdType.BANNER_COLLAPSIBLE_TOP -> set.bannerCollapsibleTop
            AdType.BANNER_COLLAPSIBLE_BOTTOM -> set.bannerCollapsibleBottom
            AdType.EMPTY -> null
        }
    }

    override fun toString(): String = "MediationFactory($sets)"

    companion object {
        val factory = Factory()
    }

    /**
     * [AdFactory.createAd] under the argument names the start-up code uses.
     */
    class Factory(private val factory: AdFactory = AdFactory()) {
        fun createAd(network: Network, type: AdType, id: String?): AdShowRequest = factory.createAd(network, type, id)
    }
}

typealias AdConfig = MediationFactory

/**
 * The loaders made so far, one per network, type and unit id.
 */
object AdCache {
    val logDelegate = TimberTagDelegate("HakiAdFactory")

    val ads: MutableMap<String, AdShowRequest> = ConcurrentHashMap()
}

