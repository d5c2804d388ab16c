/*
 * Opens settings, taps the second card to show the rating dialog, waits for its intro job, and
 * taps a star chosen by its position in the dialog's list. With three stars, typed feedback and a
 * tap on the label must start a chooser wrapping a SENDTO intent and store the text in the
 * firebase_database preferences. With five stars, the same label opens the store page for the
 * app's package. The second test taps a star while the intro is still running.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import app.rating.RatingDialog;
import app.ui.binding.EpoxyListBinding;
import app.ui.binding.UpdateCardBinding;

import com.norletor.dogtranslatorviews.presentation.screens.settings.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Fewer than five stars mail the stored feedback; five stars open the store listing. The
 * intro that fills the stars ends with the feedback input focused, and a star tapped during it stays.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
  @Test
  public void starsDecideBetweenMailAndStore() {
    MainActivity activity = AppHost.start();
    UpdateCardBinding settings = settings(activity);
    // Drops activities started so far, so getNextStartedActivity returns the ones the rating
    // starts.
    shadowOf(activity.getApplication()).clearNextStartedActivities();

    EpoxyListBinding dialog = rate(activity, settings, 3);
    dialog.input.setText("too loud");
    dialog.label.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals(Intent.ACTION_SENDTO, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    // Any stored value containing the text counts, so the key it is saved under does not matter.
    assertTrue(activity.getSharedPreferences("firebase_database", Context.MODE_PRIVATE).getAll()
        .values().stream().anyMatch(value -> String.valueOf(value).contains("too loud")));

    rate(activity, settings, 5).label.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertTrue(store.getDataString().endsWith("details?id=" + activity.getPackageName()));
  }

  /**
   * A real sleep, because the intro runs in real time. An interrupt is put back on the thread
   * instead of being lost.
   */
  private static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  @Test
  public void aStarTappedDuringTheIntroStays() {
    MainActivity activity = AppHost.start();
    RatingDialog dialog = open(activity, settings(activity));
    // The third star is tapped right after the dialog opens, while the intro is still filling the
    // stars.
    dialog.getBinding().list.getChildAt(2).performClick();
    // Thirty rounds of 100 ms idle plus 100 ms sleep, about six seconds, let the intro finish
    // before the rating is read.
    for (int i = 0; i < 30; i++) {
      AppHost.idle(Duration.ofMillis(100));
      sleep(100);
    }
    assertEquals(3, (int) dialog.getRating().getValue());
  }

  private static UpdateCardBinding settings(MainActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    host.getNavController().navigate(R.id.settingsScreen);
    AppHost.idle(Duration.ofSeconds(1));
    return (UpdateCardBinding) ((SettingFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment()).binding;
  }

  private static RatingDialog open(MainActivity activity, UpdateCardBinding settings) {
    settings.secondCard.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    // Looked up by a fragment tag equal to the dialog class's simple name.
    return (RatingDialog) activity.getSupportFragmentManager()
        .findFragmentByTag(RatingDialog.class.getSimpleName());
  }

  /** Opens the rating dialog from settings, lets its intro run, and taps the given star. */
  private static EpoxyListBinding rate(MainActivity activity, UpdateCardBinding settings, int stars) {
    RatingDialog dialog = open(activity, settings);
    // The intro fills the stars on a background thread in real time (about 3 s), then rests at 0
    // with the feedback input focused.
    for (int i = 0; i < 100 && !dialog.getJob().isCompleted(); i++) {
      // At most 100 rounds of 100 ms idle and 50 ms sleep, ending once the intro job completes.
      AppHost.idle(Duration.ofMillis(100));
      sleep(50);
    }
    // One more idle after the job completes, before focus is checked.
    AppHost.idle(Duration.ofMillis(100));
    EpoxyListBinding binding = dialog.getBinding();
    assertTrue(binding.input.hasFocus());
    // Star n is list child n - 1, so three stars taps child 2.
    binding.list.getChildAt(stars - 1).performClick();
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(stars, (int) dialog.getRating().getValue());
    return binding;
  }
}
