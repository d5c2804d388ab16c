/*
 * One click listener class serves several buttons on the result screen, choosing its action by the
 * index given at construction. Index 0 toggles playback from the isPlaying flag in the view
 * model's current UI state: it either pauses the player and cancels the progress job, or resumes
 * the player and starts a new job. Index 1 calls onBackPressed. Index 2, index 3 and any other
 * value pass an event name, the interstitial ad type and a ResultCoroutineAction to
 * AdEventTracker.trackAndShowAd.
 */
package ui.translate;

import tracking.AdEventTracker;

import factories.ViewModelFactoryHolder;

import kotlinx.coroutines.Job;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;

public final class ResultClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; negative values and values above 3 all take the default
     * branch.
     */
    public final int index;
    public final TranslateHumanToPetResultFragment fragment;

    public ResultClickListener(TranslateHumanToPetResultFragment translateHumanToPetResultFragment, int i) {
        this.index = i;
        this.fragment = translateHumanToPetResultFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TranslateHumanToPetResultFragment translateHumanToPetResultFragment = this.fragment;
        switch (this.index) {
            case 0:
                ViewModelFactoryHolder viewModelFactoryHolder = TranslateHumanToPetResultFragment.factory;
                // The branch follows the state value at click time, so two quick clicks alternate
                // only after the state has changed.
                if (((ResultUiState) translateHumanToPetResultFragment.getViewModel().uiState.getValue()).isPlaying) {
                    ResultViewModel viewModel = translateHumanToPetResultFragment.getViewModel();
                    viewModel.player.pause();
                    Job progressJob = viewModel.progressJob;
                    // A null job is skipped, so pausing before any job was started does not throw.
                    if (progressJob != null) {
                        progressJob.cancel(null);
                    }
                    return;
                } else {
                    ResultViewModel viewModel = translateHumanToPetResultFragment.getViewModel();
                    viewModel.player.resume();
                    // A new job is started on every resume; the previous job, if any, was
                    // cancelled on pause.
                    viewModel.startProgressJob();
                    return;
                }
            case 1:
                ViewModelFactoryHolder viewModelFactoryHolder2 = TranslateHumanToPetResultFragment.factory;
                translateHumanToPetResultFragment.onBackPressed();
                return;
            case 2:
                ViewModelFactoryHolder viewModelFactoryHolder3 = TranslateHumanToPetResultFragment.factory;
                // The ResultCoroutineAction variant (2, 0, 1) does not match this index (2, 3,
                // default), so both must be kept in step when buttons change.
                AdEventTracker.trackAndShowAd("scTranslateResult_Home_CLICK", AdType.INTERSTITIAL, new ResultCoroutineAction(translateHumanToPetResultFragment, 2), 4);
                return;
            case 3:
                ViewModelFactoryHolder viewModelFactoryHolder4 = TranslateHumanToPetResultFragment.factory;
                AdEventTracker.trackAndShowAd("scTranslateResult_SoundNow_CLICK", AdType.INTERSTITIAL, new ResultCoroutineAction(translateHumanToPetResultFragment, 0), 4);
                return;
            default:
                ViewModelFactoryHolder viewModelFactoryHolder5 = TranslateHumanToPetResultFragment.factory;
                AdEventTracker.trackAndShowAd("sscTranslateResult_ReTranslator_CLICK", AdType.INTERSTITIAL, new ResultCoroutineAction(translateHumanToPetResultFragment, 1), 4);
                return;
        }
    }
}
