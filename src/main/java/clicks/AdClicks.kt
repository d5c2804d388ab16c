package clicks

import android.view.View
import app.ad.AdSession
import com.android.haki.ads.base.AdType
import tracking.AdEventTracker

/**
 * On each click, shows an ad of [adType] for the view's placement (its tag, if any) and then runs
 * [onClick] with the ad session.
 */
fun View.setOnAdClickListener(adType: AdType, onClick: (AdSession) -> Unit) {
    setOnClickListener {
        AdEventTracker.showAd((tag as? String) ?: "", adType) { onClick(it) }
    }
}
