package app.training

import O8.x_2
import R8.O_2

class DorriNexCoroutine(val viewModel: TrainingViewModel) : suspend (x_2) -> Unit {
    override suspend fun invoke(scope: x_2) {
        // Hands the repository flow, with a collector bound to this view model, to O_2.g.
        val flow = viewModel.trainingRepository.trainingFlow()
        O_2.g(flow, TrainingCollectCoroutine(viewModel, null))
    }
}
