/*
 * Dispatches a two-argument callback by caseIndex, casting owner and both arguments to the types
 * that branch expects. Case 0 wraps the clicked view, the fragment and the sound in a
 * MultiActionHandler and passes it to showAdAndRun under an interstitial click event. Every other
 * index writes one debug line through the owner's SdkManager logger.
 */
package app.pet.sounds

import android.view.View
import com.android.haki.ads.base.AdType
import com.google.android.gms.ads.initialization.AdapterStatus
import tracking.AdEventTracker.showAd as showAdAndRun
import app.model.PetSound
import app.reminder.MultiActionHandler
import app.ads3.SdkManager

// caseIndex 0: pet sound click in EvtaRexFragment; otherwise: AdMob adapter status logging
class EvtaRexEventLambda(
    val owner: Any?,
    val caseIndex: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(param1: Any?, param2: Any?) {
        when (caseIndex) {
            0 -> {
                val fragment = owner as EvtaRexPageFragment
                val evtaRex = param1 as PetSound
                val it = param2 as View
                showAdAndRun(
                    "scEvtaRex_Item_CLICK",
                    AdType.INTERSTITIAL,
                    MultiActionHandler(it, fragment, evtaRex, 2)
                )
            }

            else -> {
                val verName = param1 as String
                // The !! below throws NullPointerException when no status is passed, before
                // anything is logged.
                val adapterState = param2 as AdapterStatus?
                (owner as SdkManager).logger.d(
                    "Admob mediation adapter: $verName, " +
                            "State: ${adapterState!!.initializationState}, " +
                            "Description: ${adapterState.description}, " +
                            "Latency: ${adapterState.latency}"
                )
            }
        }
    }
}
