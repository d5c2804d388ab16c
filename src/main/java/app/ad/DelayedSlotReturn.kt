package app.ad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration

/**
 * Trả quảng cáo về pool sau delay
 */
suspend fun CoroutineScope.DelayedSlotReturn(
    delayTime: Duration,
    pool: AdPool,
    slot: AdSlot,
) {
    // If the coroutine is cancelled during the delay, the slot never returns to the pool.
    delay(delayTime)
    pool.putAdSlot(slot)
}
