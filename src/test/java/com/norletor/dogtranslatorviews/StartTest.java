/*
 * Follows a first run through the start flow by clicking the language and onboarding screens'
 * bindings and reading the destination of the activity's navigation host after each step. A second
 * MainActivity is then started with the same app state and must open on home directly. That shows
 * the first run's choices are stored across activity instances.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.AdPagerBinding;
import app.ui.binding.AdRecyclerBinding;

import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment;
import com.norletor.dogtranslatorviews.presentation.screens.onboarding.OnboardingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A first run goes splash, language, onboarding, home; the next start goes straight home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void aFirstRunPassesLanguageAndOnboardingAndTheNextStartGoesHome() {
    MainActivity activity = AppHost.start();
    // Right after start, a first run is already past the splash and on the language screen.
    assertEquals(R.id.languageScreen, AppHost.destination(activity).getId());

    AdRecyclerBinding language = (AdRecyclerBinding) ((LanguageFragment) screen(activity)).binding;
    // Idling before the click lets the language list lay out its rows, so child 1 exists.
    AppHost.idle(Duration.ofSeconds(1));
    language.list.getChildAt(1).performClick();
    AppHost.idle(Duration.ofSeconds(2));
    // After a language row is chosen, the thumbnail view continues to onboarding.
    language.thumbnail.performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.onboardingScreen, AppHost.destination(activity).getId());

    AdPagerBinding onboarding = (AdPagerBinding) ((OnboardingFragment) screen(activity)).binding;
    // The title click moves through onboarding and the card finishes it.
    onboarding.title.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    onboarding.card.performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.navigation_home, AppHost.destination(activity).getId());

    activity.finish();
    // The new activity reads the stored first-run state, so no language or onboarding screen
    // appears.
    MainActivity next = AppHost.start();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.navigation_home, AppHost.destination(next).getId());
  }

  /**
   * The primary navigation fragment of the host is the screen shown now.
   */
  private static Fragment screen(MainActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }
}
