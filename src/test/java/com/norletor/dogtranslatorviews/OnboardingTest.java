/*
 * Opens onboarding, checks that its pager has five pages, and taps the card to move forward,
 * expecting the page index to follow the tap count. The fifth tap, from the last page, must open
 * the home graph, and the entry below home must not be onboarding.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.AdPagerBinding;

import com.norletor.dogtranslatorviews.presentation.screens.onboarding.OnboardingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Five pages; next through them, then done lands on home with onboarding off the back stack. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
  @Test
  public void nextThroughFivePagesThenDoneOpensHome() {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    NavController navController = host.getNavController();
    navController.navigate(R.id.onboardingScreen);
    AppHost.idle(Duration.ofSeconds(1));
    AdPagerBinding onboarding = (AdPagerBinding) ((OnboardingFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment()).binding;
    assertEquals(5, onboarding.pager.getAdapter().getItemCount());

    // Four taps move the pager from 0 to 4. The loop variable is the expected page after each tap.
    for (int page = 1; page < 5; page++) {
      onboarding.card.performClick();
      AppHost.idle(Duration.ofSeconds(1));
      assertEquals(page, onboarding.pager.getCurrentItem());
    }
    onboarding.card.performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
    // Checks the entry directly under home, so going back from home does not return to onboarding.
    assertNotEquals(R.id.onboardingScreen, navController.getPreviousBackStackEntry().getDestination().getId());
  }
}
