/*
 * Runs the reminder worker directly twice with the same input shape the scheduler gives it,
 * changing only the weekday flags and the notification id. The checks read the Robolectric shadow
 * of the notification manager. The first run has today's flag off and must post nothing. The
 * second has only today on and must post one notification under the given id, on a channel that
 * the worker creates.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.example.worker.ReminderWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Calendar;

/** The reminder worker posts its notification on an enabled weekday and nothing on another. */
@RunWith(RobolectricTestRunner.class)
public class ReminderWorkerTest {
  @Test
  public void theWorkerNotifiesOnlyOnAnEnabledWeekday() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    ShadowNotificationManager notifications = shadowOf(manager);
    // The worker reads today from the system clock: Monday is index 0, Sunday 6.
    int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    // Each array has seven flags indexed Monday 0 to Sunday 6. On a Saturday, DAY_OF_WEEK is 7 and
    // (7 + 5) % 7 gives index 5.
    boolean[] onlyToday = new boolean[7];
    onlyToday[today] = true;
    boolean[] allButToday = new boolean[7];
    Arrays.fill(allButToday, true);
    allButToday[today] = false;

    // A skipped day still returns success; only the posting is left out.
    assertEquals(ListenableWorker.Result.success(), run(context, 41, allButToday));
    assertEquals(0, notifications.size());

    assertEquals(ListenableWorker.Result.success(), run(context, 42, onlyToday));
    assertEquals(1, notifications.size());
    // The notification is looked up by 42, the "id" passed in the input, so the worker uses that
    // value as the notification id.
    Notification notification = notifications.getNotification(42);
    assertNotNull(notification);
    assertEquals("dt1_training_channel_id", notification.getChannelId());
    // The channel exists after the run, so the worker registers it before posting.
    assertNotNull(manager.getNotificationChannel("dt1_training_channel_id"));
  }

  /** Runs the worker with the input that ReminderManagerImpl.scheduleReminder gives it. */
  private static ListenableWorker.Result run(Context context, int id, boolean[] repeat) throws Exception {
    // Hour and minute are fixed at 7:00. Only the repeat flags and today's weekday differ between
    // the two runs.
    Data input = new Data.Builder().putInt("hour", 7).putInt("minute", 0).putInt("id", id)
        .putBooleanArray("repeat", repeat).build();
    // get() blocks until the worker's future completes, so the assertions see the finished run.
    return TestListenableWorkerBuilder.from(context, ReminderWorker.class).setInputData(input).build()
        .startWork().get();
  }
}
