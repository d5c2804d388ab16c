/*
 * Suspending task that collects the repository's training flow with collectLatest and passes each
 * emitted program list to a TrainingCollectCoroutine; a newer emission cancels any work still
 * running for the previous list.
 */
package app.training

import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DorriNexCoroutine(val viewModel: TrainingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the repository flow into this view model.
        val flow = viewModel.trainingRepository.trainingFlow()
        flow.collectLatest(TrainingCollectCoroutine(viewModel, null) as suspend (List<TrainingProgram>) -> Unit)
    }
}
