/*
 * Checks that the app schedules the unique HakiAppUpdateWorker at start and how a run of that
 * worker decides whether to post the update notice. Every run goes through check, which builds a
 * new worker and waits for its result. Between runs the test changes one thing at a time: the
 * stored update type, and then the notices already shown. Because each step depends on what the
 * one before left behind, the runs must stay in this order.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.haki.update.HakiAppUpdateWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.TimeUnit;

/**
 * The daily update check. With no Play update service here, the notice (id 1001) goes out
 * only when remote config names a real update, and then not again within 7 days.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateWorkerTest {
  /**
   * Each call builds a new worker. If the result does not come within 30 s, get throws and the
   * test fails.
   */
  private static ListenableWorker.Result check(Context context) throws Exception {
    return TestListenableWorkerBuilder.from(context, HakiAppUpdateWorker.class).build()
        .startWork().get(30, TimeUnit.SECONDS);
  }

  @Test
  public void theDailyCheckPostsTheUpdateNoticeWhenRemoteConfigNamesARealUpdate() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The test WorkManager is set up before the app starts, so the work the app enqueues lands in
    // it.
    WorkManagerTestInitHelper.initializeTestWorkManager(app);
    AppHost.start();
    // Exactly one entry means the app enqueued the unique work once.
    assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("HakiAppUpdateWorker").get().size());
    // Granting the notification permission means a missing notice cannot be put down to the
    // permission.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    ShadowNotificationManager notifications = shadowOf(manager);

    assertEquals(ListenableWorker.Result.success(), check(app));
    assertNull("type none: no notice", notifications.getNotification(1001));

    // commit writes the value before it returns, so the next run reads the update type "real".
    app.getSharedPreferences("haki-remote-config", Context.MODE_PRIVATE).edit()
        .putString("haki_app_update_type", "real").commit();
    assertEquals(ListenableWorker.Result.success(), check(app));
    Notification notice = notifications.getNotification(1001);
    assertNotNull(notice);
    assertEquals("haki_update_channel", notice.getChannelId());

    // Clearing the shown notice means a null below shows the worker did not post again, rather
    // than that the old notice is still there.
    manager.cancelAll();
    assertEquals(ListenableWorker.Result.success(), check(app));
    // This run comes straight after the last notice, well within 7 days.
    assertNull("within 7 days of the last notice", notifications.getNotification(1001));
  }
}
