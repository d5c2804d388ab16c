package app.ad

import app.util.runSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hàm suspend load lại slot sau khi chờ hết thời gian delay.
 */
suspend fun CoroutineScope.AdLoadCoroutine(
    timeout: Long,
    slot: AdSlot,
    adRequest: AdRequest,
) {
    // Cancelling the scope during this delay skips the reload entirely.
    delay(timeout)
    runSafely { slot.load(adRequest) }
}
