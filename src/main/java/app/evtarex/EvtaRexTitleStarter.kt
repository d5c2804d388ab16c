/*
 * Runs StartBackgroundJobs each time the fragment reaches started, and cancels it when the
 * fragment stops.
 */
package app.evtarex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment

suspend fun startEvtaRexTitle(fragment: EvtaRexFragment) {

    fragment.repeatOnLifecycle(Lifecycle.State.STARTED, StartBackgroundJobs(fragment))
}
