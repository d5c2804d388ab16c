/*
 * Drives the app from its translate hub through a human-to-pet recording on the dog page and
 * checks the result screen. The test waits on AppHost.idle after each click so the screen can
 * reach its next state before it checks anything. It then reads the chosen sound from the result
 * view model and checks the ExoPlayer, the info text and each of the three buttons against it.
 * recordPage is also used by TranslatePetToHumanTest to open a tab of the hub.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.fragment.NavHostFragment;

import app.evvemex.TranslateStatus;
import app.ui.binding.CardGridBinding;
import app.ui.binding.HeaderTabPagerBinding;
import app.ui.binding.TranslateResultBinding;

import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel;
import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;
import com.norletor.dogtranslatorviews.presentation.screens.translate.TranslateFragment;
import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A human-to-pet recording of 12 s gives the dog sound of its band, which the result screen plays (with its info line), pauses, repeats and shares. */
@RunWith(RobolectricTestRunner.class)
public class TranslateHumanToPetTest {
  @Test
  public void recordingPicksTheSoundAndTheResultPlaysIt() {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    // The hub has to be the primary navigation fragment before recordPage can find it.
    host.getNavController().navigate(R.id.translateChooseScreen);
    AppHost.idle(Duration.ofSeconds(1));
    // Tab 0 is the dog page.
    TranslateEvveMexFragment dog = (TranslateEvveMexFragment) recordPage(host, 0);
    CardGridBinding page = (CardGridBinding) dog.binding;

    // The primary card picks the human-to-pet direction, and image4 starts the recording; clicking
    // image4 again later stops it.
    page.primaryCard.performClick();
    page.image4.performClick();
    AppHost.idle(Duration.ofSeconds(2));
    // Checks that recording has started before the 12 s wait, so that wait is counted as recorded
    // time.
    assertEquals(TranslateStatus.IS_RECORDING, dog.getViewModel().getUiState().getValue().status);
    AppHost.idle(Duration.ofSeconds(12));
    page.image4.performClick();
    AppHost.idle(Duration.ofSeconds(2));

    assertEquals(R.id.translateHumanToPetResultScreen, AppHost.destination(activity).getId());
    // Once the result destination is current, its fragment is the nav host's primary navigation
    // fragment.
    TranslateHumanToPetResultFragment result = (TranslateHumanToPetResultFragment)
        host.getChildFragmentManager().getPrimaryNavigationFragment();
    AudioModel sound = result.getViewModel().uiState.getValue().getAudioModel();
    assertEquals("https://media.example/dog-translator/dog/dog_7.mp3", sound.getFilePath());
    ExoPlayer player = result.getViewModel().getPlayerController().getExoPlayer();
    // The player has to be loaded with the same path that the view model's audio model holds.
    assertEquals(sound.getFilePath(), player.getCurrentMediaItem().localConfiguration.uri.toString());
    assertTrue(player.getPlayWhenReady());

    TranslateResultBinding screen = (TranslateResultBinding) result.binding;
    // The info line: the sound's length and the file size.
    assertTrue(screen.infoText.getText().toString(), screen.infoText.getText().toString().contains(" • "));
    // The play button pauses a sound that is playing, so playWhenReady becomes false.
    screen.playButton.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    assertFalse(player.getPlayWhenReady());
    // Repeat starts playback again from position 0, not from where it was paused.
    screen.repeatButton.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    assertTrue(player.getPlayWhenReady());
    assertEquals(0, player.getCurrentPosition());
    screen.shareButton.performClick();
    // Share starts a chooser, and the intent it wraps carries the sound's file path as its text.
    Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
    assertEquals(sound.getFilePath(),
        ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
  }

  /** Selects the translate hub's tab and returns its page (FragmentStateAdapter tags it "f" + position). */
  static Fragment recordPage(NavHostFragment host, int position) {
    // Reads the hub from the nav host, so the host must already show translateChooseScreen.
    TranslateFragment hub = (TranslateFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    ((HeaderTabPagerBinding) hub.binding).tabLayout.getTabAt(position).select();
    // Waits so the pager can create the selected page before the tag lookup runs.
    AppHost.idle(Duration.ofSeconds(1));
    return hub.getChildFragmentManager().findFragmentByTag("f" + position);
  }
}
