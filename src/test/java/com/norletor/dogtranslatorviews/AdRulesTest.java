package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ad.tracking.AdGuardInterceptor;
import ads.admob.AdmobAdaptiveBannerLoader;
import ads.admob.AdmobBannerLoader;

import app.ad.AdFailureReason;
import app.ad.AdSession;
import app.config.AdDefaults;
import app.config.AdsSettings;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.HakiAdView;
import com.google.android.gms.ads.StandInLoads;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import tracking.AdEventTracker;

/**
 * Ad rules: a fullscreen show continues exactly once with a session when its ad fails to
 * load, and when its load outlasts the timeout; a failed unit falls back to the next unit of its
 * network; a shown ad that is labelled as a test ad switches ads off.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
  @After
  public void normalLoads() {
    // The stand-in's switches and the app's singletons outlive a test method in this JVM.
    StandInLoads.failingUnitIds.clear();
    StandInLoads.delayMillis = 0L;
    AdsSettings.INSTANCE.setAdsEnabled(true);
  }

  @Test
  public void aFailedLoadContinuesOnceWithItsSession() {
    AppHost.start();
    List<AdSession> calls = new ArrayList<>();
    StandInLoads.failingUnitIds.add(AdDefaults.INSTANCE.getAdMobRewarded());
    AdEventTracker.showAd("scPlaySound_UnlockSound_CLICK", AdType.REWARDED, calls::add);
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(1, calls.size());
    assertEquals(AdFailureReason.NETWORK_NO_FILL, calls.get(0).getFailureReason());
  }

  @Test
  public void aLoadPastTheTimeoutContinuesOnceAtTheTimeout() {
    AppHost.start();
    List<AdSession> calls = new ArrayList<>();
    StandInLoads.delayMillis = 40_000L; // the timeout is 30 s
    AdEventTracker.showAd("scTrainingDetail_Video_CLICK", AdType.INTERSTITIAL, calls::add);
    AppHost.idle(Duration.ofSeconds(29));
    assertEquals(0, calls.size());
    AppHost.idle(Duration.ofSeconds(2));
    assertEquals(1, calls.size());
    assertEquals(AdFailureReason.TIMEOUT, calls.get(0).getFailureReason());
    AppHost.idle(Duration.ofSeconds(10)); // the load ends late
    assertEquals(1, calls.size());
  }

  @Test
  public void aFailedBannerFallsBackToThePlainBannerOfItsNetwork() {
    AppHost.start();
    List<AdSession> calls = new ArrayList<>();
    StandInLoads.failingUnitIds.add(AdDefaults.INSTANCE.getAdMobBannerAdaptive());
    AdEventTracker.showAd(HakiAdView.DEFAULT_PLACEMENT, AdType.BANNER_ADAPTIVE, calls::add);
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(1, calls.size());
    assertSame(AdmobBannerLoader.class, calls.get(0).getProvider().getClass());
    assertTrue(calls.get(0).isLoaded());

    StandInLoads.failingUnitIds.clear();
    AdEventTracker.showAd(HakiAdView.DEFAULT_PLACEMENT, AdType.BANNER_ADAPTIVE, calls::add);
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(2, calls.size());
    assertSame("a loaded unit needs no fallback", AdmobAdaptiveBannerLoader.class,
        calls.get(1).getProvider().getClass());
  }

  @Test
  public void aShownAdLabelledAsATestAdSwitchesAdsOff() {
    MainActivity activity = AppHost.start();
    // The guard switches itself off after six scans in this process; starts scan ads too.
    AdGuardInterceptor.Companion.setTestAdDetectedCount(0L);
    AdsSettings.INSTANCE.setTestAdDetectorEnabled(true);
    await(() -> AdGuardInterceptor.Companion.getTestAdDetectedCount() == 0L
        && AdsSettings.INSTANCE.getTestAdDetectorEnabled());

    showBanner(activity);
    AppHost.idle(Duration.ofSeconds(1));
    assertTrue("a plain ad keeps ads on", AdsSettings.INSTANCE.getAdsEnabled());

    HakiAdView banner = showBanner(activity);
    ArrayList<View> labels = new ArrayList<>();
    banner.findViewsWithText(labels, "Ad", View.FIND_VIEWS_WITH_TEXT);
    ((TextView) labels.get(0)).setText("Test Ad"); // as a network labels its test ads
    AppHost.idle(Duration.ofSeconds(1));
    assertFalse(AdsSettings.INSTANCE.getAdsEnabled());
  }

  /** A banner in a screen, as the screens fill their HakiAdView. */
  private static HakiAdView showBanner(MainActivity activity) {
    HakiAdView view = new HakiAdView(activity);
    activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    HakiAdView.loadAd(view);
    AppHost.idle(Duration.ZERO);
    return view;
  }

  /** Waits for the remote values' writes, which run on a background thread. */
  private static void await(BooleanSupplier condition) {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      AppHost.idle(Duration.ofMillis(100));
    }
    assertTrue(condition.getAsBoolean());
  }
}
