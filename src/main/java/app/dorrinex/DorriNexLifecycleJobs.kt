package app.dorrinex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** While the page's view is started: its state and progress collectors. */
class StartedLifecycleJob(private val fragment: DorriNexPlayerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED, StartPlaybackContinuation(fragment, null) as suspend CoroutineScope.() -> Unit
    )
}

/** While the page is resumed (on screen): its video is loaded and played. */
class ResumedLifecycleJob(private val fragment: DorriNexPlayerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.RESUMED, LoadVideoSourceContinuation(fragment, null) as suspend CoroutineScope.() -> Unit
    )
}

/** Hands each playback state to the page. */
class PlaybackFlowCollector(private val fragment: DorriNexPlayerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.uiState.collectLatest { fragment.onStateChange(it) }
}

/** Hands each playback position to the page's seek bar. */
class SeekFlowCollector(private val fragment: DorriNexPlayerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.progress.collectLatest { fragment.onTimeChange(it) }
}
