package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Dialog;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.AnalyticsHolder;

import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 15: an interstitial shows before a navigation that asks for one, then the navigation happens; within the frequency cap, or with ads off, none shows and the navigation still happens. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  @Test
  public void interstitialThenNavigationAndTheFrequencyCap() {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    NavController navController = host.getNavController();
    navController.navigate(R.id.homeScreen);
    AppHost.idle(Duration.ofSeconds(25));

    Dialog before = ShadowDialog.getLatestDialog();
    leaveSoundsList(host);
    Dialog shown = ShadowDialog.getLatestDialog();
    assertNotSame(before, shown);
    assertEquals("the stand-in's ad panel", Dialog.class, shown.getClass());
    assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());

    leaveSoundsList(host);
    assertSame(shown, ShadowDialog.getLatestDialog());
    assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
  }

  @Test
  public void withAdsSwitchedOffTheNavigationStillHappens() {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    host.getNavController().navigate(R.id.homeScreen);
    AppHost.idle(Duration.ofSeconds(1));
    AnalyticsHolder.INSTANCE.getAdManager().setEnabled(false);
    try {
      Dialog before = ShadowDialog.getLatestDialog();
      leaveSoundsList(host);
      assertSame(before, ShadowDialog.getLatestDialog());
      assertEquals(R.id.navigation_home, host.getNavController().getCurrentDestination().getId());
    } finally {
      // The app's singletons outlive a test method in this JVM.
      AnalyticsHolder.INSTANCE.getAdManager().setEnabled(true);
    }
  }

  private static void leaveSoundsList(NavHostFragment host) {
    host.getNavController().navigate(R.id.chooseAudioMainScreen);
    AppHost.idle(Duration.ofSeconds(1));
    ((EvtaRexListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).onBackPressed();
    AppHost.idle(Duration.ofSeconds(3));
  }
}
