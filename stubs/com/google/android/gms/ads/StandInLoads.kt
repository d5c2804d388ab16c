// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves. Test-only switches of the stand-in's interstitial, rewarded, app-open and
// banner loads, which only tests set: by default every load succeeds at once, as the stand-in's
// other files say.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArraySet

object StandInLoads {
    /** Unit ids whose loads fail with no fill (code 3). */
    @JvmField
    val failingUnitIds: MutableSet<String> = CopyOnWriteArraySet()

    /** How long a load takes before it reports its result, in ms. */
    @JvmField
    var delayMillis = 0L

    internal fun report(adUnitId: String, loaded: () -> Unit, failed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (adUnitId in failingUnitIds) failed(LoadAdError(3, "No fill.")) else loaded()
        }, delayMillis)
    }
}
