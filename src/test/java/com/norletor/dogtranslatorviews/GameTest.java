/*
 * Opens the game screen and drives its three pager tabs in turn: clicker f0, whistle f1 and
 * discovery f2, each found by the pager's fragment tag after its page has been shown. Touches are
 * sent as raw down and up MotionEvents, so the whistle press can be held while audio is captured.
 * The whistle check collects the PCM that Robolectric's AudioTrack shadow receives and estimates
 * the tone frequency from zero crossings. Subscription counts read around AppHost.recreateView
 * show that a new view replaces the old collector rather than adding another.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.discovery.DiscoveryDetailFragment;
import app.discovery.DiscoveryFragment;
import app.discovery.DiscoveryViewModel;
import app.discovery.GameClickerFragment;
import app.discovery.GameWhistleFragment;
import app.discovery.PlaybackLoaded;
import app.ui.binding.FrameLottieBinding;
import app.ui.binding.LottieIconBinding;
import app.ui.binding.LottieSeekBinding;
import app.ui.binding.TabPagerAdBinding;

import com.norletor.dogtranslatorviews.presentation.screens.game.GameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** The clicker plays its sound, the whistle a tone at the chosen frequency, discovery its videos; a tab's new view collects once. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
  @Test
  public void clickerWhistleAndDiscoveryPlay() throws Exception {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    host.getNavController().navigate(R.id.gameScreen);
    AppHost.idle(Duration.ofSeconds(1));
    GameFragment game = (GameFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    TabPagerAdBinding tabs = (TabPagerAdBinding) game.binding;

    // Clicker: pressing the icon plays the clicker sound.
    GameClickerFragment clicker = (GameClickerFragment) game.getChildFragmentManager().findFragmentByTag("f0");
    AppHost.idle(Duration.ofSeconds(2));
    // The state's string form is the assertion message, so a failure shows which state was reached
    // instead.
    assertTrue(String.valueOf(clicker.getViewModel().stateFlow.getValue()),
        clicker.getViewModel().stateFlow.getValue() instanceof PlaybackLoaded);
    // A press alone, with no release, must already start the clicker player.
    touch(((LottieIconBinding) clicker.binding).iconStart, MotionEvent.ACTION_DOWN);
    assertTrue(clicker.getViewModel().controller.getPlayer().getPlayWhenReady());
    assertTrue(clicker.getViewModel().controller.getPlayer().getCurrentMediaItem()
        .localConfiguration.uri.toString().endsWith("/raw/game_sound"));

    // Whistle: 1000 Hz chosen on the slider; while held, a 1000 Hz tone is streamed.
    tabs.pager.setCurrentItem(1, false);
    AppHost.idle(Duration.ofSeconds(1));
    GameWhistleFragment whistle = (GameWhistleFragment) game.getChildFragmentManager().findFragmentByTag("f1");
    LottieSeekBinding whistleView = (LottieSeekBinding) whistle.binding;
    // The seek bar's own listener is called with fromUser true, as a drag would call it.
    // setProgress would report fromUser false.
    shadowOf(whistleView.seekBar).getOnSeekBarChangeListener()
        .onProgressChanged(whistleView.seekBar, 1000, true);
    AppHost.idle(Duration.ofMillis(200));
    assertEquals("1000 Hz", whistleView.title.getText().toString());
    ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    // Data arrives while the test thread waits, so writes and the later read both lock pcm.
    // Capture stops at 88200 bytes, which is 44100 16-bit samples, one second at the 44100 Hz rate
    // the analysis below uses.
    ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
      synchronized (pcm) {
        if (pcm.size() < 88200) {
          pcm.write(data, 0, data.length);
        }
      }
    };
    ShadowAudioTrack.addAudioDataListener(listener);
    touch(whistleView.preview, MotionEvent.ACTION_DOWN);
    assertTrue(whistle.getViewModel().tone.isPlaying());
    // Waits in real time for at most five seconds while the press is held, and stops early once a
    // full second of audio has been captured.
    long end = System.currentTimeMillis() + 5000;
    while (pcm.size() < 88200 && System.currentTimeMillis() < end) {
      SystemClock.sleep(50);
    }
    touch(whistleView.preview, MotionEvent.ACTION_UP);
    ShadowAudioTrack.removeAudioDataListener(listener);
    assertFalse(whistle.getViewModel().tone.isPlaying());
    // A new view of the tab collects its state in place of the old one, not beside it (the view
    // model's own tone collector stays).
    int collectors = whistle.getViewModel().mutableState.getSubscriptionCount().getValue();
    AppHost.recreateView(whistle);
    assertEquals(collectors, (int) whistle.getViewModel().mutableState.getSubscriptionCount().getValue());
    byte[] bytes;
    synchronized (pcm) {
      bytes = pcm.toByteArray();
    }
    // Two bytes per sample. An odd trailing byte is dropped by the integer division.
    int samples = bytes.length / 2;
    int crossings = 0;
    short previous = 0;
    for (int i = 0; i < samples; i++) {
      // Little-endian 16-bit: the low byte is masked so it stays unsigned, and the shifted high
      // byte keeps its sign. For example, bytes 0x18, 0xFC give 0xFC18, which is -1000.
      short sample = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
      // A crossing is counted on each sign change between neighbouring samples, with zero treated
      // as positive.
      if (i > 0 && (previous < 0) != (sample < 0)) {
        crossings++;
      }
      previous = sample;
    }
    assertTrue("no tone written", samples >= 44100);
    // A sine crosses zero twice per cycle, so frequency is crossings / 2 / seconds. For example,
    // 2000 crossings in 44100 samples (one second) give 1000 Hz, within the 20 Hz tolerance.
    assertEquals(1000.0, crossings / 2.0 / (samples / 44100.0), 20.0);

    // Discovery: the pager of videos; the shown page plays its video.
    tabs.pager.setCurrentItem(2, false);
    AppHost.idle(Duration.ofSeconds(1));
    DiscoveryFragment discovery = (DiscoveryFragment) game.getChildFragmentManager().findFragmentByTag("f2");
    FrameLottieBinding discoveryView = (FrameLottieBinding) discovery.binding;
    assertEquals(9, discoveryView.pager.getAdapter().getItemCount());
    // The shown page is the resumed DiscoveryDetailFragment. Other pages the pager keeps are not
    // resumed.
    DiscoveryDetailFragment page = (DiscoveryDetailFragment) discovery.getChildFragmentManager()
        .getFragments().stream().filter(f -> f instanceof DiscoveryDetailFragment && f.isResumed())
        .findFirst().get();
    assertEquals(discovery.getViewModel().getVideoUrls().getValue().get(0), page.getDiscoveryModel());
    assertEquals(page.getDiscoveryModel(), discovery.getViewModel().getUiState().getValue().getDiscoveryModel());
    assertTrue(discovery.getViewModel().getPlaybackController().getPlayer().getPlayWhenReady());
    AppHost.recreateView(discovery);
    // One subscriber after the view is recreated means the old view's collection ended with that
    // view.
    assertEquals(1, (int) videoUrls(discovery.getViewModel()).getSubscriptionCount().getValue());
  }

  private static MutableStateFlow<?> videoUrls(DiscoveryViewModel viewModel) throws Exception {
    // _videoUrls is private, so the flow is read by reflection. Renaming the field breaks this
    // lookup.
    Field field = DiscoveryViewModel.class.getDeclaredField("_videoUrls");
    field.setAccessible(true);
    return (MutableStateFlow<?>) field.get(viewModel);
  }

  private static void touch(View view, int action) {
    long now = SystemClock.uptimeMillis();
    // Down and event time are both now, at (10, 10) in view coordinates with no meta state. The
    // event goes straight to the view, then AppHost.idle runs for 200 ms.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    AppHost.idle(Duration.ofMillis(200));
  }
}
