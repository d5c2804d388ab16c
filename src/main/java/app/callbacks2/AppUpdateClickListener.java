/*
 * Handles the two buttons of an AppUpdateDialog: kind 0 dismisses the dialog, and any other kind
 * reports the update click to AdEventTracker, handing over a LambdaHandler built from the dialog
 * as the follow-up.
 */
package app.callbacks2;

import tracking.AdEventTracker;

import android.view.View;

public final class AppUpdateClickListener implements View.OnClickListener {

    public final int kind;
    public final AppUpdateDialog dialog;

    public AppUpdateClickListener(AppUpdateDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                AdEventTracker.trackClick(
                        "scAppUpdateDialog_Update_CLICK",
                        null,
                        new LambdaHandler(dialog, 0),
                        6);
                return;
        }
    }
}
