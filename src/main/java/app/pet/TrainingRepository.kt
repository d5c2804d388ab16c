/*
 * Builds the fixed list of training programmes and emits it, with each programme's state taken
 * from the stored ids. TrainingRepository keeps the programmes in its companion, each made of
 * video models from one helper. Its flow passes them through TrainingMapper only when collected,
 * so the stored ids are read at that moment.
 */
package app.pet

import app.core.UserPreferences
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.DorriNexModel
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import com.norletor.dogtranslatorviews.data.model.TrainingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The training programmes. Each emission reads the stored finished and unlocked programme ids, so
 * a programme is COMPLETED once finished, NEED_REWARDED while locked, else NOT_COMPLETED.
 */
class TrainingRepository {

    /**
     * A cold flow: each collector runs the block anew and gets a single list, so ids stored after
     * that show only when the flow is collected again.
     */
    fun trainingFlow(): Flow<List<TrainingProgram>> = flow { emit(TrainingMapper.toItems(programs)) }

    companion object {
        /**
         * Every training video gets category "training", an image URI made from the app package
         * and the drawable id, and a source URL ending in the file name plus ".mp4"; for example,
         * "sit_command" gives ".../sit_command.mp4".
         */
        private fun video(id: String, image: Int, name: String, file: String) = DorriNexModel(
            idVideo = id,
            idCategory = "training",
            imageUrl = "android.resource://com.norletor.dogtranslatorviews/$image",
            imageRaw = image,
            name = name,
            sourceUrl = "https://videos.example/dog-translator/fake-call/sound/$file.mp4",
            sourceRaw = -1,
        )

        private val sit = video("video_training_1", R.drawable.img_sit_command_1, "Master \"Sit\" Command!", "sit_command")
        private val toilet = video("video_training_2", R.drawable.img_toilet_training, "No More Mess: Toilet Training!", "toilet_training")
        private val alone = video("video_training_3", R.drawable.img_dog_alone_1, "Independence Achieved: Alone Training!", "dog_alone")
        private val barking = video("video_training_4", R.drawable.img_stop_barking_1, "Stop barking", "stop_barking")
        private val stay = video("video_training_5", R.drawable.img_keep_stay_1, "Stay-Put Superstar!", "keep_stay")
        private val down = video("video_training_6", R.drawable.img_lay_down, "Down! Set! Lie Down!", "lay_down")
        private val name = video("video_training_7", R.drawable.img_dog_call_name, "Dog can call follow your name", "call_name")
        private val walk = video("video_training_8", R.drawable.img_walking_no_pull, "Walk in Style: No Pulling!", "walk_no_pull")

        /**
         * The colours are ARGB literals too large for Int, so toInt keeps their bits as a negative
         * Int. The stay video sits in programmes 1 and 3 as one shared instance.
         */
        val programs: List<TrainingProgram> = listOf(
            TrainingProgram(1, "Basic Commands", "Sit, lie down and stay on cue.", 1, R.drawable.img_sit_command_1, 0xFFFFB74D.toInt(), listOf(sit, down, stay)),
            TrainingProgram(2, "House Manners", "Toilet training and staying home alone.", 1, R.drawable.img_toilet_training, 0xFF81C784.toInt(), listOf(toilet, alone)),
            TrainingProgram(3, "Calm Dog", "Less barking, more calm.", 2, R.drawable.img_stop_barking_1, 0xFF64B5F6.toInt(), listOf(barking, stay)),
            TrainingProgram(4, "Recall and Walks", "Come when called and walk without pulling.", 2, R.drawable.img_walking_no_pull, 0xFFBA68C8.toInt(), listOf(name, walk)),
        )
    }
}

/**
 * Gives each programme its state from the stored finished and unlocked ids.
 */
object TrainingMapper {
    /**
     * Elements that are not a TrainingProgram are dropped, and an empty list gives an empty
     * result.
     */
    fun toItems(list: List<*>): List<TrainingProgram> = list.filterIsInstance<TrainingProgram>().map {
        // Finished is checked first, so a programme that is finished but not unlocked is
        // COMPLETED.
        it.copy(
            state = when (it.id) {
                in UserPreferences.finishedProgramIds -> TrainingState.COMPLETED
                in UserPreferences.unlockedPrograms -> TrainingState.NOT_COMPLETED
                else -> TrainingState.NEED_REWARDED
            }
        )
    }
}
