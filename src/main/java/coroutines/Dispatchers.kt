package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** The decompiled callers' name for kotlinx.coroutines' dispatchers. */
object Dispatchers {
    val defaultDispatcher: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Default
}
