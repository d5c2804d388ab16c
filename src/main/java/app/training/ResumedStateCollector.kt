/*
 * Suspending function that runs TrainingStateObserveCoroutine each time the fragment's lifecycle
 * reaches RESUMED, and cancels it when the lifecycle drops below RESUMED.
 */
package app.training

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment
import kotlinx.coroutines.CoroutineScope

class ResumedStateCollector(private val fragment: TrainingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, TrainingStateObserveCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
