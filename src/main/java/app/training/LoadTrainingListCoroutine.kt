/*
 * Maps the view model's current program list to items with TrainingMapper and passes them once,
 * through a single-value flow, to a TrainingSaveCoroutine.
 */
package app.training

import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import app.pet.TrainingMapper

class LoadTrainingListCoroutine(val viewModel: TrainingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null current value makes this cast throw, so the program list must be set before this
        // runs.
        val training = viewModel.mutablePrograms.value as List<*>
        val items = TrainingMapper.toItems(training)
        flowOf(items).collectLatest(TrainingSaveCoroutine(viewModel, null) as suspend (List<TrainingProgram>) -> Unit)
    }
}
