package app.splash

import android.animation.Animator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The splash progress: lets the bar's animator run for [durationMs], then ends it (the bar is
 * full) and runs [onDone], if any. Cancelled with the scope it runs in.
 */
class SplashProgressJob(
    private val durationMs: Long,
    private val animator: Animator,
    private val onDone: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(durationMs)
        animator.end()
        onDone?.invoke()
    }
}
