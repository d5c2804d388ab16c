package app.training

import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment
import kotlinx.coroutines.flow.collectLatest

class VideosStateCollector(private val fragment: TrainingFragment) {
    suspend fun run() {
        // collectLatest cancels unfinished handling when a newer video list arrives.
        fragment.viewModel.videos.collectLatest(
            TrainingListCoroutine(fragment)
        )
    }
}
