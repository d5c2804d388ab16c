/*
 * Waits one second and then adds 1000 ms to recordCount every second until its coroutine is
 * cancelled, so the count moves only in whole seconds.
 */
package app.evvemex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class TimerTickLambda(
    private val viewModel: TranslateEvveMexViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        while (true) {
            viewModel.state.update {
                it.copy(recordCount = it.recordCount + 1000L)
            }
            delay(1000L)
        }
    }
}
