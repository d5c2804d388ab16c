/*
 * Collects the detail page's UI state, passing each value to PlayerStateCollector and cancelling
 * unfinished handling when a newer value arrives.
 */
package app.discovery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DiscoveryVideoCollector(private val fragment: DiscoveryDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.viewModel.uiState.collectLatest(PlayerStateCollector(fragment))
}
