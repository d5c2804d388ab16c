/*
 * Opens the settings screen through the navigation host and taps each control on its binding. The
 * first card leads to the privacy destination and the second shows the rating dialog. A tap on the
 * version view starts the update activity, and a touch-down held long enough starts the debugger
 * activity. Both started activities are read from Robolectric's record of started intents.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.rating.RatingDialog;
import app.ui.binding.UpdateCardBinding;

import com.android.haki.debugger.HakiDebuggerActivity;
import com.android.haki.update.HakiAppUpdateActivity;
import com.norletor.dogtranslatorviews.presentation.screens.settings.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The settings cards open the privacy page and the rating dialog; the version view opens the update screen on tap and the debug panel on a long hold. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  @Test
  public void cardsAndVersionViewOpenTheirScreens() {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    NavController navController = host.getNavController();
    navController.navigate(R.id.settingsScreen);
    AppHost.idle(Duration.ofSeconds(1));
    UpdateCardBinding settings = (UpdateCardBinding) ((SettingFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment()).binding;

    settings.firstCard.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(R.id.privacyFragment, navController.getCurrentDestination().getId());
    // Going back returns to settings so the second card is on screen again.
    navController.popBackStack();
    AppHost.idle(Duration.ofSeconds(1));

    settings.secondCard.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    // The dialog is found by its class's simple name, the tag it is shown with.
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(RatingDialog.class.getSimpleName()));

    View version = settings.getRoot().findViewById(R.id.shimmerLayout);
    // Intents queued by earlier steps are cleared so that nextStarted returns the one this tap
    // causes.
    shadowOf(activity.getApplication()).clearNextStartedActivities();
    version.performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(HakiAppUpdateActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

    long now = SystemClock.uptimeMillis();
    // Only ACTION_DOWN is sent, with no ACTION_UP. Idling 11 s keeps the view held long enough for
    // the hold to start the debugger.
    version.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
    AppHost.idle(Duration.ofSeconds(11));
    assertEquals(HakiDebuggerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
  }

  /**
   * Looks first at intents started from the application and then at those started from the
   * activity. The application's record can return null when the start went through the activity.
   */
  private static Intent nextStarted(MainActivity activity) {
    Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
    return intent != null ? intent : shadowOf(activity).getNextStartedActivity();
  }
}
