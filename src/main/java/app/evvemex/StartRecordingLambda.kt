package app.evvemex

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Starts recording: runs RecordingStateRestarter (status IS_RECORDING, timer from 0) in the caller's scope. */
class StartRecordingLambda(
    private val viewModel: TranslateEvveMexViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            RecordingStateRestarter(viewModel, null).invoke(scope, continuation)
        }
    }
}
