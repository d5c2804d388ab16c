/*
 * Passes PlaybackLoaded states to PlaybackStateCollector, skipping other state types and any value
 * equal to the one before it. A newer value cancels handling of the previous one.
 */
package app.discovery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance

@Suppress("UNCHECKED_CAST")
class GameClickerStateCollector(private val viewModel: PlaybackViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.stateFlow
            .filterIsInstance<PlaybackLoaded>()
            .distinctUntilChanged()
            .collectLatest(PlaybackStateCollector(viewModel, null) as suspend (PlaybackLoaded) -> Unit)
}
