/*
 * Recomputes each video's lock flag from the user's unlocked video ids, then passes the new list
 * to TrainingListUpdateCoroutine.
 */
package app.training

import app.core.UserPreferences
import app.model.TrainingStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.collectLatest

class VideoListRefresher(
    private val viewModel: TrainingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Update videos with current lock state
        val currentVideos = viewModel.mutableVideos.value
        // A video is locked exactly when its id is missing from unlockedTrainingVideos; for
        // example, with unlocked ids {a}, videos a and b come out unlocked and locked. An empty
        // list stays empty.
        val updatedVideos = currentVideos.map { video ->
            video.copy(
                isLocked = !UserPreferences.instance.unlockedTrainingVideos.contains(video.id)
            )
        }
        // Hand the updated list on to the update collector
        flowOf(updatedVideos).collectLatest(TrainingListUpdateCoroutine(viewModel, null) as suspend (List<TrainingStep>) -> Unit)
    }
}
