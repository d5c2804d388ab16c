package app.discovery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * Started by GameWhistleViewModel: each whistle state plays the tone at its frequency or stops it
 * (GameWhistleSoundCollector); a newer state replaces the one still being handled.
 */
class GameWhistleStateObserver(
    private val viewModel: GameWhistleViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.state.collectLatest(
            GameWhistleSoundCollector(viewModel, null) as suspend (GameWhistleUiState) -> Unit,
        )
}
