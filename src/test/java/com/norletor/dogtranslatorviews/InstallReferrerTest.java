/*
 * Registers a store package and a bindable referrer service with Robolectric's package manager and
 * application shadows, so the referrer library's bind succeeds and its query returns a fixed
 * referrer. Starting the app triggers the report. The test polls the remote config preferences for
 * the started flag, then expects exactly one analytics log line carrying that referrer. Running
 * the plugin a second time must not add another line.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import install.referrer.InstallReferrerPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The install referrer is reported once per install. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
  @Test
  public void theReferrerIsReportedOnceThenNotAgain() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The Play Store's referrer service, as the referrer library looks it up and binds it.
    PackageInfo store = new PackageInfo();
    store.packageName = "com.android.vending";
    store.setLongVersionCode(80837300);
    shadowOf(app.getPackageManager()).installPackage(store);
    ComponentName service = new ComponentName(store.packageName,
        "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
    String bind = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    // The service must exist, match the bind action's intent filter, and be mapped to a binder for
    // the explicit intent the bind is matched against.
    shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
    shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(bind));
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(service),
        service, new IGetInstallReferrerService.Stub() {
          @Override
          public Bundle c(Bundle request) {
            // Every request gets the same bundle, with the referrer under install_referrer.
            Bundle details = new Bundle();
            details.putString("install_referrer", "utm_source=shelter");
            return details;
          }
        });

    AppHost.start();
    SharedPreferences stored = app.getSharedPreferences("haki-remote-config", Context.MODE_PRIVATE);
    // At most 250 rounds of 20 ms, about five seconds, ending early once the started flag is
    // stored.
    for (int i = 0; i < 250 && !stored.getBoolean("isInstallReferrerStarted", false); i++) {
      Thread.sleep(20); // the query runs on the IO dispatcher, the binding on the main looper
      AppHost.idle(Duration.ZERO);
    }
    assertEquals(List.of("[AnalyticsLogger] hk_install_referrer | page_location=utm_source=shelter"), events());

    new InstallReferrerPlugin().start(app);
    // The second run sets no flag to wait for, so it waits a fixed 25 rounds, about half a second,
    // before the count.
    for (int i = 0; i < 25; i++) {
      Thread.sleep(20);
      AppHost.idle(Duration.ZERO);
    }
    assertEquals("reported once per install", 1, events().size());
  }

  /** The analytics events that the app's own log (Timber, then logcat) shows. */
  private static List<String> events() {
    // Only __AnalyticsLogger messages that mention the referrer event are kept, so other analytics
    // events do not change the count.
    return ShadowLog.getLogsForTag("__AnalyticsLogger").stream().map(log -> log.msg)
        .filter(msg -> msg.contains("hk_install_referrer")).collect(Collectors.toList());
  }
}
