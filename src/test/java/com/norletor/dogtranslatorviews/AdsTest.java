/*
 * Robolectric tests that start the app through AppHost, move its navigation or feed the app-open
 * manager lifecycle events. They judge whether an ad showed by comparing ShadowDialog's latest
 * dialog before and after each step. AppHost.idle advances the main looper's clock, so the seconds
 * passed to it decide which timed work has run. leaveSoundsList is the shared step: it opens the
 * sounds list and presses Back there.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.AnalyticsHolder;
import app.ads3.AppOpenManager;

import com.applovin.adview.AppLovinFullscreenActivity;

import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * An interstitial shows before a navigation that asks for one, then the navigation happens;
 * within the frequency cap, or with ads off, none shows and the navigation still happens. The
 * app-open ad shows on a return to the app, but not over an ad network's own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  @Test
  public void interstitialThenNavigationAndTheFrequencyCap() {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    NavController navController = host.getNavController();
    navController.navigate(R.id.homeScreen);
    // Work that the start scheduled within 25 simulated seconds has run before the first dialog is
    // sampled.
    AppHost.idle(Duration.ofSeconds(25));

    Dialog before = ShadowDialog.getLatestDialog();
    leaveSoundsList(host);
    Dialog shown = ShadowDialog.getLatestDialog();
    // A new latest dialog means an ad showed during the step, and the next asserts show that the
    // navigation still reached home.
    assertNotSame(before, shown);
    assertEquals("the stand-in's ad panel", Dialog.class, shown.getClass());
    assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());

    // A second leave soon after the first must show no new ad, because of the frequency cap. The
    // latest dialog stays the same one, while the destination is still home.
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
      // The latest dialog is unchanged, so no ad showed, yet the navigation still reached home.
      assertSame(before, ShadowDialog.getLatestDialog());
      assertEquals(R.id.navigation_home, host.getNavController().getCurrentDestination().getId());
    } finally {
      // The app's singletons outlive a test method in this JVM.
      AnalyticsHolder.INSTANCE.getAdManager().setEnabled(true);
    }
  }

  @Test
  public void theAppOpenAdShowsOnReturnButNotOverAnAdScreen() {
    MainActivity activity = AppHost.start();
    AppHost.idle(Duration.ofSeconds(25));
    AppOpenManager appOpen = AnalyticsHolder.INSTANCE.getAdManager().getAppOpenManager();
    Dialog before = ShadowDialog.getLatestDialog();

    // AppLovin's screen is the second excluded class and has no navigation host.
    appOpen.setActivity(Robolectric.buildActivity(AppLovinFullscreenActivity.class).get());
    // ON_START is delivered directly, as a return to the foreground would deliver it. With the ad
    // network's activity current, no new dialog may appear within 3 simulated seconds.
    appOpen.onLifecycleEvent(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
    AppHost.idle(Duration.ofSeconds(3));
    assertSame(before, ShadowDialog.getLatestDialog());

    appOpen.setActivity(activity);
    appOpen.onLifecycleEvent(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
    AppHost.idle(Duration.ofSeconds(3));
    assertNotSame(before, ShadowDialog.getLatestDialog());
  }

  /**
   * The cast needs the sounds list to be the primary navigation fragment after the first second of
   * idling. Back is called on it directly, and 3 seconds follow for any ad and the navigation.
   */
  private static void leaveSoundsList(NavHostFragment host) {
    host.getNavController().navigate(R.id.chooseAudioMainScreen);
    AppHost.idle(Duration.ofSeconds(1));
    ((EvtaRexListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).onBackPressed();
    AppHost.idle(Duration.ofSeconds(3));
  }
}
