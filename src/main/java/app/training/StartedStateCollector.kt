/*
 * Suspending function that runs TrainingLaunchCoroutine each time the fragment's lifecycle reaches
 * STARTED, and cancels it when the lifecycle drops below STARTED.
 */
package app.training

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment
import kotlinx.coroutines.CoroutineScope

class StartedStateCollector(private val fragment: TrainingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, TrainingLaunchCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
