package app.coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The exception handler the game view models launch with: an uncaught error of their state
 * observer is logged (tagged by [kind]) instead of crashing the app.
 */
class ExceptionHandlerElement(
    key: CoroutineContext.Key<*>,
    private val kind: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("ExceptionHandler$kind").e(exception)
    }
}
