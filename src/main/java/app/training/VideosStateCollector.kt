/*
 * Suspending function that collects the view model's video list with collectLatest and hands each
 * list to TrainingListCoroutine, cancelling unfinished work when a newer list arrives.
 */
package app.training

import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import app.model.TrainingStep

class VideosStateCollector(private val fragment: TrainingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.videos.collectLatest(
            TrainingListCoroutine(fragment, null) as suspend (List<TrainingStep>) -> Unit
        )
    }
}
