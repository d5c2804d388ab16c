/*
 * Suspending function that collects the fragment's view model program list with collectLatest and
 * hands each list to EpoxyDataCoroutine, so a newer list cancels work still running for the
 * previous one.
 */
package app.training

import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import com.norletor.dogtranslatorviews.data.model.TrainingProgram

class ProgramsStateCollector(private val fragment: TrainingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.programs.collectLatest(
            EpoxyDataCoroutine(fragment, null) as suspend (List<TrainingProgram>) -> Unit
        )
    }
}
