/*
 * Suspend function object that collects the clicker view model's readOnlyState on the fragment's
 * own lifecycle, not its view lifecycle, and restarts collection each time STARTED is reached
 * again.
 */
package app.discovery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * Collects the clicker view model's state while the fragment is at least STARTED.
 */
@Suppress("UNCHECKED_CAST")
class LifecycleStartLauncher(private val fragment: GameClickerFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(fragment) {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The unchecked cast lets the RotationCollector receive each PlaybackState;
            // collectLatest cancels its unfinished work when a newer state arrives.
            viewModel.readOnlyState.collectLatest(RotationCollector(fragment, null) as suspend (PlaybackState) -> Unit)
        }
    }
}
