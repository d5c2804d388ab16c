/*
 * Routes one click on the training screen by actionId: 0 goes back, and every other id logs a
 * named click event and shows an interstitial ad before running a TrainingNavigationHandler.
 */
package app.training;

import tracking.AdEventTracker;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment;

public final class TrainingClickListener implements View.OnClickListener {
    public final int actionId;
    public final TrainingFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                this.fragment.onBackPressed();
                return;
            // The handler selector does not match the actionId: 1 maps to handler 2, 2 maps to
            // handler 1, and any other id, negatives included, maps to handler 4.
            case 1:
                AdEventTracker.logClickAndShowAd("scTraining_StartTraining_CLICK", AdType.INTERSTITIAL, new TrainingNavigationHandler(this.fragment, 2), 4);
                return;
            case 2:
                AdEventTracker.logClickAndShowAd("scTraining_AddReminder_CLICK", AdType.INTERSTITIAL, new TrainingNavigationHandler(this.fragment, 1), 4);
                return;
            default:
                AdEventTracker.logClickAndShowAd("scTraining_iconClock_CLICK", AdType.INTERSTITIAL, new TrainingNavigationHandler(this.fragment, 4), 4);
                return;
        }
    }

    public TrainingClickListener(TrainingFragment trainingFragment, int i) {
        this.actionId = i;
        this.fragment = trainingFragment;
    }
}
