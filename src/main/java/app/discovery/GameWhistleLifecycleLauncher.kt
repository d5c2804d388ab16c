package app.discovery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * Shows the whistle's playing state (tilt and wave animation) while the fragment is at least
 * STARTED; launched by GameWhistleLaunchBlock.
 */
class GameWhistleLifecycleLauncher(
    private val fragment: GameWhistleFragment,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.state.collectLatest { fragment.updateInteraction(it.playing) }
        }
}
