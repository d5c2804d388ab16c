package app.evtarex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.repeatOnLifecycle as repeatSuspendOnLifecycle
import kotlinx.coroutines.flow.collectLatest as collectLatestSuspend

/**
 * collectLatest and repeatOnLifecycle for the play screen's Java suspend lambdas, which Kotlin sees
 * as plain two-argument functions (value or scope, continuation).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> Flow<T>.collectLatest(action: (Any?, Any?) -> Any?) =
    collectLatestSuspend(action as suspend (T) -> Unit)

@Suppress("UNCHECKED_CAST")
suspend fun LifecycleOwner.repeatOnLifecycle(state: Lifecycle.State, block: (Any?, Any?) -> Any?) =
    repeatSuspendOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
