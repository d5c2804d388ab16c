package app.training

import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment
import kotlinx.coroutines.flow.collectLatest

class ProgramsStateCollector(private val fragment: TrainingFragment) {
    suspend fun run() {
        // collectLatest cancels unfinished handling when a newer program list arrives.
        fragment.viewModel.programs.collectLatest(
            EpoxyDataCoroutine(fragment)
        )
    }
}
