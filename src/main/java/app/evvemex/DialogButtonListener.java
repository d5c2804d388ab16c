/*
 * Closes a dialog owned by TranslateEvveMexFragment when one of its buttons is clicked, with the
 * button picked by actionId. Action 0 then requests a rewarded ad whose outcome goes to
 * RecordAfterAdHandler with code 0. Every other action only reads the fragment's view model.
 */
package app.evvemex;

import tracking.AdEventTracker;

import android.app.AlertDialog;
import android.view.View;


import com.android.haki.ads.base.AdType;
import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment;

public final class DialogButtonListener implements View.OnClickListener {
    public final int actionId;
    public final AlertDialog dialog;
    public final TranslateEvveMexFragment fragment;

    public DialogButtonListener(AlertDialog dialog,
                   TranslateEvveMexFragment fragment,
                                int actionId)
                                {
        this.actionId = actionId;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so any other actionId, negative ones included, falls to
        // the default branch.
        switch (this.actionId) {
            case 0:
                TranslateEvveMexFragment fragment = this.fragment;
                // The dialog is dismissed before the ad request in this branch, and before the
                // view model read in the other.
                this.dialog.dismiss();
                AdEventTracker.show$default("scTranslateEvveMex_WatchAdsToUnlock",
                        AdType.REWARDED,
                        new RecordAfterAdHandler(fragment, 0),
                        4);
                break;
            default:
                TranslateEvveMexFragment fragment2 = this.fragment;
                this.dialog.dismiss();
                fragment2.getViewModel();
        }
    }
}
