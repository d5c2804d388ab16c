package app.training

import app.core.UserPreferences
import app.flow.ListFlow
import kotlinx.coroutines.flow.collectLatest

class VideoListRefresher(
    private val viewModel: TrainingViewModel
) {
    suspend fun run() {
        // Update videos with current lock state
        val currentVideos = viewModel.mutableVideos.value
        // A video is locked unless its id is in the stored unlocked set; that set is read again
        // for each video.
        val updatedVideos = currentVideos.map { video ->
            video.copy(
                isLocked = !UserPreferences.instance.getUnlockedTrainingVideos().contains(video.id)
            )
        }
        // Hand the updated list on to the update collector
        ListFlow(updatedVideos, 3).collectLatest(TrainingListUpdateCoroutine(viewModel))
    }
}
