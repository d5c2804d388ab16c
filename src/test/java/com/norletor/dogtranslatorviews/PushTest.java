/*
 * Builds the messaging services with Robolectric and passes them a RemoteMessage whose data holds
 * a type, title and description. A push-type message must post one notification on the service's
 * channel with a small icon and the title and text from the data. A dialog-type message posts no
 * notification. Instead it shows an alert dialog at the next app start, which clears the pending
 * flag in the notification preferences.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.android.haki.notification.HakiFirebaseMessagingService;
import com.android.haki.system.HakiNotificationService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

/** A message shows a notification; a dialog-type message is stored and shown once at the next start. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
  private static RemoteMessage message(String type) {
    // Only the type differs between the two tests' messages. Title and description are what the
    // notification and dialog assertions expect.
    return new RemoteMessage.Builder("app@fcm.googleapis.com").addData("type", type)
        .addData("title", "Walk time").addData("description", "Take the dog out").build();
  }

  private static HakiFirebaseMessagingService service() {
    // create() runs onCreate only, so onMessageReceived is called directly rather than through a
    // started service.
    return Robolectric.buildService(HakiFirebaseMessagingService.class).create().get();
  }

  @Test
  public void aMessagePostsANotificationOnTheChannel() throws Exception {
    HakiFirebaseMessagingService service = service();
    service.onMessageReceived(message("push"));
    ShadowNotificationManager manager = shadowOf(
        (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
    // Polls for up to about five seconds and stops as soon as anything is posted.
    for (int i = 0; i < 250 && manager.size() == 0; i++) {
      Thread.sleep(20); // posted from a coroutine on the IO dispatcher
    }
    assertEquals(1, manager.size());
    Notification notification = manager.getAllNotifications().get(0);
    assertEquals(HakiFirebaseMessagingService.CHANNEL_ID, notification.getChannelId());
    assertNotNull("Android refuses a notification without a small icon", notification.getSmallIcon());
    assertEquals("Walk time", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Take the dog out", notification.extras.getString(Notification.EXTRA_TEXT));

    // The plain messaging service posts its notification with the app icon as small icon too.
    Robolectric.buildService(HakiNotificationService.class).create().get()
        .onMessageReceived(message("push"));
    // getNotification(0) reads the notification posted with id 0 and no tag, while the earlier
    // check took the first notification of any id.
    assertNotNull(manager.getNotification(0).getSmallIcon());
  }

  @Test
  public void aDialogMessageIsShownOnceAtTheNextStart() {
    service().onMessageReceived(message("dialog"));
    AppHost.start();
    AppHost.idle(Duration.ofSeconds(1));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Walk time", shadowOf(dialog).getTitle().toString());
    assertEquals("Take the dog out", shadowOf(dialog).getMessage().toString());
    // The default is true, so this passes only when the flag was written as false, not when it is
    // missing.
    assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("haki_notification_prefs",
        Context.MODE_PRIVATE).getBoolean("has_pending_dialog", true));
    // The dialog message must take the dialog path only, so the manager stays empty.
    assertEquals("no notification instead", 0, shadowOf((NotificationManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).size());
  }
}
