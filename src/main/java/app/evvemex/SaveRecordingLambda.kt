/*
 * Finishes a recording and stores a translation result in the view model's state. It first cancels
 * and clears viewModel.job, then branches on isHumanToPet. In that mode it sets SAVING, picks a
 * dog or cat sound file by recorded length, converts it to an AudioModel through the repository
 * and sets RECORDED with it. Otherwise it sets RECORDED with a random entry from a fixed list of
 * twelve text-and-image translations. Both paths then run the daily reset check and add one to the
 * daily count.
 */
package app.evvemex

import app.core.UserPreferences

import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel
import com.norletor.dogtranslatorviews.data.model.EvveMexModel
import com.norletor.dogtranslatorviews.data.model.SoundModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SaveRecordingLambda(
    private val viewModel: TranslateEvveMexViewModel,
    private val isDog: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancels the coroutine held in job, if there is one, and clears the field before any
        // result is chosen; with no job set the call is skipped.
        viewModel.job?.cancel(null)
        viewModel.job = null
            // The mode is read once here and decides the whole branch below.
            val isValueExist = viewModel.uiState.value.isHumanToPet
                val translateResourceRepository = viewModel.translateResourceRepository
                    // When isHumanToPet is set, a sound result is chosen by recordCount. Otherwise
                    // a random text translation is used. Both paths count toward the daily total.
                    if (isValueExist) {
                        // SAVING is set only on the sound path; the text path goes straight to
                        // RECORDED.
                        viewModel.state.update {
                            it.copy(status = TranslateStatus.SAVING)
                        }
                        if (isDog) {
                            // The recorded seconds (recordCount is in ms) are banded in steps of 10: below 10 picks file 6, each
                            // further 10 picks the next file, and 40 or more picks file 10. For
                            // example, 25 selects file 8.
                            val recordCount = viewModel.uiState.value.recordCount
                            // Integer division truncates, so 9,999 ms gives 9 and still falls in
                            // the lowest band.
                            val intValue = (recordCount / 1000L).toInt()
                            val soundUrl = if (intValue < 10) {
                                "https://media.example/dog-translator/dog/dog_6.mp3"
                            } else if (intValue < 20) {
                                "https://media.example/dog-translator/dog/dog_7.mp3"
                            } else if (intValue < 30) {
                                "https://media.example/dog-translator/dog/dog_8.mp3"
                            } else if (intValue < 40) {
                                "https://media.example/dog-translator/dog/dog_9.mp3"
                            } else {
                                "https://media.example/dog-translator/dog/dog_10.mp3"
                            }
                            // Both animals use the same image resource; only the source file
                            // differs by animal and band.
                            val audioModel: AudioModel = translateResourceRepository.toAudioModel(
                                SoundModel(imageRaw = 2131230965, sourceUrl = soundUrl)
                            )
                                // Status moves from SAVING to RECORDED in the same update that
                                // replaces any earlier result.
                                viewModel.state.update {
                                    it.copy(status = TranslateStatus.RECORDED, result = audioModel)
                                }
                        } else {
                            val recordCount2 = viewModel.uiState.value.recordCount
                            // Same banding as the dog branch: 45,000 ms gives 45, which is 40 or
                            // more and selects the cat file numbered 10.
                            val intValue2 = (recordCount2 / 1000L).toInt()
                            val soundUrl2 = if (intValue2 < 10) {
                                "https://media.example/dog-translator/cat/cat_6.mp3"
                            } else if (intValue2 < 20) {
                                "https://media.example/dog-translator/cat/cat_7.mp3"
                            } else if (intValue2 < 30) {
                                "https://media.example/dog-translator/cat/cat_8.mp3"
                            } else if (intValue2 < 40) {
                                "https://media.example/dog-translator/cat/cat_9.mp3"
                            } else {
                                "https://media.example/dog-translator/cat/cat_10.mp3"
                            }
                            val audioModel2: AudioModel = translateResourceRepository.toAudioModel(
                                SoundModel(imageRaw = 2131230965, sourceUrl = soundUrl2)
                            )
                                viewModel.state.update {
                                    it.copy(status = TranslateStatus.RECORDED, result = audioModel2)
                                }
                        }
                        // Called before the increment, so any reset it makes for a new day applies
                        // first and this translation is added on top.
                        UserPreferences.resetDailyCountIfNewDay()
                        UserPreferences.dailyTranslateCount = UserPreferences.dailyTranslateCount + 1L
                    } else {
                            val translations = listOf(
                                EvveMexModel("I love you so much", "dog_to_human_1.webp"),
                                EvveMexModel("I'm hungry", "dog_to_human_2.webp"),
                                EvveMexModel("Do you love me?", "dog_to_human_3.webp"),
                                EvveMexModel("Thank you for today's meal!", "dog_to_human_4.webp"),
                                EvveMexModel("I will be by your side forever.", "dog_to_human_5.webp"),
                                EvveMexModel("I like your scent because it makes me feel safe and loved", "dog_to_human_6.webp"),
                                EvveMexModel("You left me at home alone, I'm so sad and lonely", "dog_to_human_7.webp"),
                                EvveMexModel(" I promise to be obedient and not naughty", "dog_to_human_8.webp"),
                                EvveMexModel("Come play with me", "dog_to_human_9.webp"),
                                EvveMexModel("Can we play tag today?", "dog_to_human_10.webp"),
                                EvveMexModel("I want to hug", "dog_to_human_11.webp"),
                                EvveMexModel("I'm very happy to see you", "dog_to_human_12.webp")
                            )
                                // random() picks from the twelve entries and cannot throw here
                                // because the list is never empty; the same entry can come up
                                // twice in a row.
                                val randomItem = translations.random()
                                    // The same result field here holds a text-and-image model
                                    // instead of an AudioModel.
                                    viewModel.state.update {
                                        it.copy(status = TranslateStatus.RECORDED, result = randomItem)
                                    }
                                        // Counted the same way as the sound path, so each call
                                        // adds one to the daily total whichever mode is active.
                                        UserPreferences.resetDailyCountIfNewDay()
                                            UserPreferences.dailyTranslateCount = UserPreferences.dailyTranslateCount + 1L
                    }
    }
}
