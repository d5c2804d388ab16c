package app.coroutine

import timber.log.Timber

/**
 * Runs [block]; a failure is logged, and the caller goes on.
 */
fun runInScope(block: () -> Unit) {
    try {
        block()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.e(e)
    }
}
