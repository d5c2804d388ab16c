package app.callbacks2;

import android.app.Activity;
import android.app.PendingIntent;

import appupdate.UpdateFlowManager;
import appupdate.UpdateInfo;
import appupdate.UpdateOptions;

import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;

import functions.BindingFunction;

/**
 * Kind 0 checks whether an update is already running and resumes it. Any other kind starts an
 * immediate update when one is offered.
 */
public final class UpdateResultHandler implements BindingFunction {

    public final int kind;
    public final AppUpdateEmergencyObserver updateManager;
    public final Activity activity;

    public UpdateResultHandler(AppUpdateEmergencyObserver updateManager, UpdateFlowManager appUpdateManager, Activity activity, int kind) {
        this.kind = kind;
        this.updateManager = updateManager;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                AppUpdateEmergencyObserver updateManager = this.updateManager;
                Activity activity = this.activity;
                UpdateInfo updateInfo = (UpdateInfo) result;
                // Only availability 3 resumes the flow. Any other value clears the shared
                // updateInProgress flag.
                if (updateInfo.availability == 3) {
                    updateManager.getLog2().d("Update in progress, resuming...");
                    // A failure to start is logged and reported to crash reporting, not rethrown,
                    // so invoke still returns normally.
                    try {
                        UpdateFlowManager.startFlow(updateInfo, activity);
                    } catch (Exception e) {
                        updateManager.getLog2().e(e);
                        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(e);
                    }
                } else {
                    updateManager.getLog2().d("No update in progress");
                    AppUpdateEmergencyObserver.updateInProgress = false;
                }
                return k7.n_2.a;
            default:
                AppUpdateEmergencyObserver updateManager2 = this.updateManager;
                Activity activity2 = this.activity;
                UpdateInfo updateInfo2 = (UpdateInfo) result;
                // The flow starts only when availability is 2 and a PendingIntent is present.
                if (updateInfo2.availability == 2) {
                    UpdateOptions.create();
                    PendingIntent pendingIntent = updateInfo2.intent;
                    if ((pendingIntent == null ? null : pendingIntent) != null) {
                        updateManager2.getLog2().d("Update available, starting immediate update flow...");
                        try {
                            UpdateFlowManager.startFlow(updateInfo2, activity2);
                            // These flags are set only after startFlow returns without throwing,
                            // so a failed start leaves them unchanged.
                            updateManager2.updateTriggered = true;
                            AppUpdateEmergencyObserver.updateInProgress = true;
                            updateManager2.getLog2().d("Immediate update flow started");
                        } catch (Exception e) {
                            updateManager2.getLog2().e(e);
                            FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(e);
                        }
                    } else {
                        updateManager2.getLog2().d("No update available");
                    }
                } else {
                    updateManager2.getLog2().d("No update available");
                }
                return k7.n_2.a;
        }
    }
}
