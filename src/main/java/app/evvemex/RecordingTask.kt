package app.evvemex

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The recording timer that RecordingStateRestarter launches: TimerTickLambda's one-second ticks. */
class RecordingTask(
    private val viewModel: TranslateEvveMexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TimerTickLambda(viewModel).invoke(scope)
    }
}
