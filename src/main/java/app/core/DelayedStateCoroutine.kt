package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Suspends for 100 ms and then completes.
internal val delayedStateCoroutine: suspend CoroutineScope.() -> Unit = {
    delay(100L)
}
