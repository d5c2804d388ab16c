package app.callbacks2

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.evvemex.RecordClickInterstitialAction
import app.evvemex.SaveRecordingLambda
import app.evvemex.TranslateStatus
import com.norletor.dogtranslatorviews.presentation.screens.settings.SettingFragment
import com.norletor.dogtranslatorviews.presentation.screens.translate.TranslateFragment
import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One screen action without arguments, chosen by [kind] (a click on a screen's icon or button).
 * Kinds are per screen; an unknown kind does nothing.
 */
class ScreenActionThunk(
    private val fragment: Any,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            7 -> {
                // EvtaRexFragment's sound icon: the same interstitial-then-back as the back key.
                (fragment as com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment).onBackPressed()
            }

            8 -> {
                // SettingFragment's back icon: the same interstitial-then-back as the back key.
                (fragment as SettingFragment).onBackPressed()
            }

            14 -> {
                // TranslateFragment's back icon: the same interstitial-then-back as the back key.
                (fragment as TranslateFragment).onBackPressed()
            }

            16 -> {
                // TranslateEvveMexFragment's record button: idle starts recording after the
                // interstitial; while recording it stops and the result is chosen.
                val page = fragment as TranslateEvveMexFragment
                val viewModel = page.viewModel
                if (viewModel.uiState.value.status == TranslateStatus.IS_RECORDING) {
                    viewModel.viewModelScope.launch(block = SaveRecordingLambda(viewModel, page.argument == "TYPE_DOG"))
                } else if (viewModel.uiState.value.status == TranslateStatus.NONE) {
                    val interstitial = RecordClickInterstitialAction(page, null) as suspend (CoroutineScope) -> Unit
                    page.viewLifecycleOwner.lifecycleScope.launch(block = interstitial)
                }
            }

            9 -> {
                // A training video row (DorriNexViewItem): an open video plays; a locked one plays
                // after a rewarded ad, which unlocks it for good.
                val item = fragment as app.training.DorriNexViewItem
                if (!item.model.locked) {
                    item.onClick(item.model)
                } else {
                    tracking.AdEventTracker.showAd("scTraining_UnlockVideo_CLICK", com.android.haki.ads.base.AdType.REWARDED) { session ->
                        if (session.reward != null) {
                            app.core.UserPreferences.unlockedTrainingVideosValue =
                                (app.core.UserPreferences.unlockedTrainingVideos + item.model.id).joinToString(",")
                            item.onClick(item.model)
                        } else {
                            android.widget.Toast.makeText(appcontext.AppContextHolder.get(), com.norletor.dogtranslatorviews.R.string.check_no_ads, android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            11 -> {
                // TrainingListFragment's back icon: the same interstitial-then-back as the back key.
                (fragment as com.norletor.dogtranslatorviews.presentation.screens.traininglist.TrainingListFragment).onBackPressed()
            }

            12 -> {
                // DorriNexFragment's back icon: the same interstitial-then-back as the back key.
                (fragment as com.norletor.dogtranslatorviews.presentation.screens.dorrinex.DorriNexFragment).onBackPressed()
            }

            13 -> {
                // A training video page (DorriNexPlayerFragment): a tap pauses or resumes the video.
                val viewModel = (fragment as app.dorrinex.DorriNexPlayerFragment).viewModel
                if (viewModel.mutableState.value.isPlaying) viewModel.player.stop() else viewModel.player.start()
            }

            else -> Unit
        }
    }
}
