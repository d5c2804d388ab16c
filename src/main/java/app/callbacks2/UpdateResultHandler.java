/*
 * Receives the AppUpdateInfo result of a Play Core update check and reacts according to the kind
 * chosen at construction. Kind 0 resumes an update that the info reports as in progress, and
 * otherwise clears the static updateInProgress flag on AppUpdateEmergencyObserver. Any other kind
 * starts an immediate update when one is available and the immediate type is allowed, then sets
 * the observer's updateTriggered and the static flag. Exceptions from startUpdateFlow are logged
 * and recorded with Crashlytics instead of being thrown, and both branches return Unit.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.functions.Function1;

public final class UpdateResultHandler implements Function1<Object, Object> {

    public final int kind;
    public final AppUpdateEmergencyObserver updateManager;
    public final Activity activity;
    public final AppUpdateManager appUpdateManager;

    public UpdateResultHandler(AppUpdateEmergencyObserver updateManager, AppUpdateManager appUpdateManager, Activity activity, int kind) {
        this.kind = kind;
        this.updateManager = updateManager;
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                AppUpdateEmergencyObserver updateManager = this.updateManager;
                Activity activity = this.activity;
                AppUpdateInfo updateInfo = (AppUpdateInfo) result;
                // 3 is the availability value this branch logs as an update in progress; any other
                // value counts as nothing to resume.
                if (updateInfo.updateAvailability() == 3) {
                    updateManager.getLog().d("Update in progress, resuming...");
                    try {
                        appUpdateManager.startUpdateFlow(updateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                    } catch (Exception e) {
                        updateManager.getLog().e(e);
                        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(e);
                    }
                } else {
                    updateManager.getLog().d("No update in progress");
                    // Only this branch clears the shared static flag; a failed resume above leaves
                    // it unchanged.
                    AppUpdateEmergencyObserver.updateInProgress = false;
                }
                return kotlin.Unit.INSTANCE;
            default:
                AppUpdateEmergencyObserver updateManager2 = this.updateManager;
                Activity activity2 = this.activity;
                AppUpdateInfo updateInfo2 = (AppUpdateInfo) result;
                // 2 is the value logged as an update being available; both failed checks below log
                // the same message, so the log does not tell them apart.
                if (updateInfo2.updateAvailability() == 2) {
                    AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
                    if (updateInfo2.isUpdateTypeAllowed(options)) {
                        updateManager2.getLog().d("Update available, starting immediate update flow...");
                        try {
                            appUpdateManager.startUpdateFlow(updateInfo2, activity2, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                            // The flags are set only after startUpdateFlow returns without
                            // throwing, so a failed start leaves both unchanged.
                            updateManager2.updateTriggered = true;
                            AppUpdateEmergencyObserver.updateInProgress = true;
                            updateManager2.getLog().d("Immediate update flow started");
                        } catch (Exception e) {
                            updateManager2.getLog().e(e);
                            FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(e);
                        }
                    } else {
                        updateManager2.getLog().d("No update available");
                    }
                } else {
                    updateManager2.getLog().d("No update available");
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
