package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The decompiled callers' name for the dispatcher of background work. */
object CoroutineDispatchers {
    val background: CoroutineDispatcher get() = Dispatchers.IO
}
