package app.training

import C0.t_2
import O8.x_2
import R8.O_2
import app.pet.TrainingMapper

class LoadTrainingListCoroutine(val viewModel: TrainingViewModel) : suspend (x_2) -> Unit {
    override suspend fun invoke(scope: x_2) {
        // Throws ClassCastException if the current value is not a List.
        val training = viewModel.trainings.h() as List<*>
        val items = TrainingMapper.toItems(training)
        O_2.g(t_2(items, 3), TrainingListCollector(viewModel, null))
    }
}
