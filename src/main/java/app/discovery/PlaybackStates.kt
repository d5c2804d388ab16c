package app.discovery

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The clicker's state before its sound is prepared. */
object InitialPlaybackState : PlaybackState() {
    override fun toString() = "Initial"
}

/** The clicker's sound is being prepared. */
object ReadyState : PlaybackState() {
    override fun toString() = "Ready"
}

/**
 * Started by PlaybackViewModel: each new Loaded state starts or stops the clicker's player
 * (GameClickerStateCollector).
 */
class PlaybackStateObserver(
    private val viewModel: PlaybackViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GameClickerStateCollector(viewModel).invoke(scope)
}
