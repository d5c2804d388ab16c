/*
 * Opens the home screen, taps its five cards and the settings icon, and checks each tap against
 * the destination id at the same index. The back stack is popped after every tap so the next
 * control is tapped from home. The expected id's resource entry name is the assertion message, so
 * a failure names the screen.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.AdCardsBinding;

import com.norletor.dogtranslatorviews.presentation.screens.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Each home card and the settings icon open their screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  @Test
  public void eachCardOpensItsScreen() {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    NavController navController = host.getNavController();
    navController.navigate(R.id.homeScreen);
    AppHost.idle(Duration.ofSeconds(1));
    AdCardsBinding home = (AdCardsBinding) ((HomeFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment()).binding;

    // Both arrays must keep the same length and order, since the loop pairs them by index.
    View[] controls = {home.card1, home.card2, home.card3, home.card4, home.card5, home.icon};
    int[] screens = {R.id.translateChooseScreen, R.id.trainDogScreen, R.id.gameScreen,
        R.id.palletScreen, R.id.chooseAudioMainScreen, R.id.settingsScreen};
    for (int i = 0; i < controls.length; i++) {
      controls[i].performClick();
      AppHost.idle(Duration.ofSeconds(1));
      assertEquals(activity.getResources().getResourceEntryName(screens[i]), screens[i],
          navController.getCurrentDestination().getId());
      navController.popBackStack();
      AppHost.idle(Duration.ofSeconds(1));
    }
  }
}
