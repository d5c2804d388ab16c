/*
 * Suspend block that runs DiscoveryVideoUrlsCollector each time the fragment's lifecycle reaches
 * STARTED and cancels it when the lifecycle drops below that.
 */
package app.discovery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class DiscoveryLifecycleCollector(private val fragment: DiscoveryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED, DiscoveryVideoUrlsCollector(fragment))
}
