/*
 * Builds a fixed catalogue of eight online training videos and marks each one locked unless its id
 * is in the user's unlocked-video set. It then hands the resulting TrainingStep list once to a
 * TrainingSubmitCoroutine through a single-value flow. Nothing is loaded from a repository: the
 * titles, thumbnails and video sources are all constants here.
 */
package app.training

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import app.core.UserPreferences
import app.model.TrainingStep
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.SourceType
import com.norletor.dogtranslatorviews.data.model.DorriNexModel

/**
 * LoadTrainingVideosCoroutine - Load danh sách video huấn luyện và trạng thái khóa.
 */
class LoadTrainingVideosCoroutine(val viewModel: TrainingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The ids run from video_training_1 to video_training_8 and are the strings matched
        // against the unlocked set. Renaming one therefore relocks that video for any user who had
        // already unlocked it.
        val items = listOf(
            DorriNexModel("video_training_1", "training", "", R.drawable.img_sit_command_1, "Master \"Sit\" Command!", "https://videos.example/dog-translator/fake-call/sound/sit_command.mp4", -1, SourceType.Online),
            DorriNexModel("video_training_2", "training", "", 2131230970, "No More Mess: Toilet Training!", "https://videos.example/dog-translator/fake-call/sound/toilet_training.mp4", -1, SourceType.Online),
            DorriNexModel("video_training_3", "training", "", R.drawable.img_dog_alone_1, "Independence Achieved: Alone Training!", "https://videos.example/dog-translator/fake-call/sound/dog_alone.mp4", -1, SourceType.Online),
            DorriNexModel("video_training_4", "training", "", R.drawable.img_stop_barking_1, "Stop barking", "https://videos.example/dog-translator/fake-call/sound/stop_barking.mp4", -1, SourceType.Online),
            DorriNexModel("video_training_5", "training", "", R.drawable.img_keep_stay_1, "Stay-Put Superstar!", "https://videos.example/dog-translator/fake-call/sound/keep_stay.mp4", -1, SourceType.Online),
            DorriNexModel("video_training_6", "training", "", R.drawable.img_lay_down, "Down! Set! Lie Down!", "https://videos.example/dog-translator/fake-call/sound/lay_down.mp4", -1, SourceType.Online),
            DorriNexModel("video_training_7", "training", "", R.drawable.img_dog_call_name, "Dog can call follow your name", "https://videos.example/dog-translator/fake-call/sound/call_name.mp4", -1, SourceType.Online),
            DorriNexModel("video_training_8", "training", "", R.drawable.img_walking_no_pull, "Walk in Style: No Pulling!", "https://videos.example/dog-translator/fake-call/sound/walk_no_pull.mp4", -1, SourceType.Online)
        )
        // map keeps the catalogue order, so the steps reach the submit coroutine in the order
        // listed above.
        val itemsWithLockStatus = items.map { item ->
            val isUnlocked = UserPreferences.unlockedTrainingVideos.contains(item.idVideo)
            val isLocked = !isUnlocked
            // The last argument is the flag that DorriNexViewItem reads to whiten the thumbnail
            // and show the lock icon.
            TrainingStep(
                item.idVideo,
                item.name,
                item.imageUrl,
                item.imageRaw,
                item.sourceUrl,
                item.sourceRaw,
                isLocked
            )
        }
        
        // flowOf emits a single list, so the submit coroutine runs once for each invocation.
        flowOf(itemsWithLockStatus).collectLatest(TrainingSubmitCoroutine(viewModel, null) as suspend (List<TrainingStep>) -> Unit)
    }
}
