/*
 * Collects the discovery view model's video URLs into DiscoveryListCollector. A newer emission
 * cancels handling of the previous one.
 */
package app.discovery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DiscoveryVideoUrlsCollector(private val fragment: DiscoveryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment
            .viewModel
            .videoUrls
            .collectLatest(DiscoveryListCollector(fragment))
}
