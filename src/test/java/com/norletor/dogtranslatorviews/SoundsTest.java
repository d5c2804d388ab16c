/*
 * Exercises the sound screens: the list's Dog and Cat tabs, then the play screen for the free
 * first dog sound and for the locked second one. Plays are driven by raw touch events on the
 * panel, and the checks read the view model's state, the ExoPlayer and the shadows of the camera,
 * vibrator, audio and content resolver. One camera with a flash is registered before the app
 * starts, so the torch can be checked. The test also covers the start timer, a locked timer
 * option, what is released when the screen is left, and unlocking through a rewarded ad.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.evtarex.EvtaRexViewModel;
import app.evtarex.UiState;
import app.pet.sounds.EvtaRexPageFragment;
import app.ui.binding.AdTabPagerBinding;
import app.ui.binding.RecyclerBinding;

import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;
import com.norletor.dogtranslatorviews.presentation.screens.sounds.EvtaRexListFragment;

import databinding.FragmentPetSoundBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Sound tabs; the play screen plays while held with torch, vibration, volume, timer, and lets go of its collector and observer when left; rewarded unlocks. */
@RunWith(RobolectricTestRunner.class)
public class SoundsTest {
  @Test
  public void soundsPlayWhileHeldAndUnlockByRewardedAd() {
    Context app = RuntimeEnvironment.getApplication();
    CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
    // The camera with id "0" reports a flash, so the torch mode of "0" can be asserted.
    CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
    shadowOf(cameras).addCamera("0", flash);
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    NavController navController = host.getNavController();
    navController.navigate(R.id.chooseAudioMainScreen);
    AppHost.idle(Duration.ofSeconds(1));
    EvtaRexListFragment list = (EvtaRexListFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment();
    AdTabPagerBinding tabs = (AdTabPagerBinding) list.binding;
    // Tab titles come from the pager's tab layout in order.
    assertEquals("Dog", tabs.tabs.getTabAt(0).getText());
    assertEquals("Cat", tabs.tabs.getTabAt(1).getText());

    // The free dog sound: held, it plays with torch and vibration; released, all stop.
    EvtaRexFragment play = openSound(host, 0);
    FragmentPetSoundBinding screen = (FragmentPetSoundBinding) play.binding;
    EvtaRexViewModel viewModel = play.getViewModel();
    ExoPlayer player = viewModel.player.getPlayer();
    assertEquals("Say Hi", screen.tvSound.getText().toString());
    // All three switches are turned on so that the option state reports vibration, flash and
    // looping together.
    screen.switch1.setChecked(true);
    screen.switch2.setChecked(true);
    screen.switch3.setChecked(true);
    UiState options = viewModel.getUiState().getValue();
    assertTrue(options.isVibrate() && options.isFlash() && options.isLooping());
    Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    // Press and release are sent as separate touches; playback, torch and vibration last only
    // while the panel is held.
    touch(screen.panel, MotionEvent.ACTION_DOWN);
    assertTrue(player.getPlayWhenReady());
    assertTrue(shadowOf(cameras).getTorchMode("0"));
    assertTrue(shadowOf(vibrator).isVibrating());
    touch(screen.panel, MotionEvent.ACTION_UP);
    assertFalse(player.getPlayWhenReady());
    assertFalse(shadowOf(cameras).getTorchMode("0"));
    assertFalse(shadowOf(vibrator).isVibrating());

    // Volume follows the slider.
    AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    // The listener is called directly with fromUser true, as a drag would. With a stream max of
    // 15, the expected volume is the integer half, 7.
    shadowOf(screen.seekBar).getOnSeekBarChangeListener()
        .onProgressChanged(screen.seekBar, screen.seekBar.getMax() / 2, true);
    assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2,
        audio.getStreamVolume(AudioManager.STREAM_MUSIC));

    // A 15 s start timer starts playback when it runs out (the count runs in real time).
    screen.dropdown.getOnItemClickListener().onItemClick(null, null, 1, 1);
    // Half a second is enough for the countdown to start but less than the timer, so nothing plays
    // yet.
    AppHost.idle(Duration.ofMillis(500));
    assertTrue(viewModel.getTimerFlow().getValue().isCountingDown);
    assertEquals(View.VISIBLE, screen.tvSoundTimer.getVisibility());
    assertFalse(player.getPlayWhenReady());
    // The timer counts in real time, so the loop polls every 500 ms for up to 25 s. That is a
    // margin over the 15 s timer.
    long end = System.currentTimeMillis() + 25_000;
    while (!player.getPlayWhenReady() && System.currentTimeMillis() < end) {
      AppHost.idle(Duration.ofMillis(500));
    }
    assertTrue(player.getPlayWhenReady());
    // The timer text is hidden shortly after the countdown ends, hence the extra 300 ms.
    AppHost.idle(Duration.ofMillis(300));
    assertEquals(View.GONE, screen.tvSoundTimer.getVisibility());
    // Releasing the panel stops the play that the timer started before the next step.
    touch(screen.panel, MotionEvent.ACTION_UP);

    // The 1 m option is locked: the rewarded ad unlocks it for good and its countdown starts.
    assertTrue(viewModel.getTimerLockStateFlow().getValue().getModels().get(4).isLocked());
    screen.dropdown.getOnItemClickListener().onItemClick(null, null, 4, 4);
    // Two seconds give the rewarded ad time to finish and the unlock to apply.
    AppHost.idle(Duration.ofSeconds(2));
    assertFalse(viewModel.getTimerLockStateFlow().getValue().getModels().get(4).isLocked());
    assertTrue(viewModel.getTimerFlow().getValue().isCountingDown);
    // The countdown is cancelled so it cannot start playback during the later steps.
    viewModel.cancelTimer();

    // Leaving the play screen clears its view model: its collector and settings observer end.
    navController.popBackStack();
    AppHost.idle(Duration.ofSeconds(1));
    // A subscription count of 0 means that nothing still collects the UI state flow after the view
    // model is cleared.
    assertEquals(0, (int) viewModel.getUiState().getSubscriptionCount().getValue());
    // The view model's volume observer must be unregistered from system settings once the screen
    // is gone.
    assertFalse(shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI)
        .contains(viewModel.volumeController));

    // A locked sound opens the unlock dialog instead of playing; the rewarded ad unlocks it.
    play = openSound(host, 1);
    screen = (FragmentPetSoundBinding) play.binding;
    viewModel = play.getViewModel();
    assertTrue(viewModel.getUiState().getValue().getEvtaRexModel().isLocked());
    assertEquals(View.VISIBLE, screen.ivLock.getVisibility());
    // A press on a locked sound shows the unlock dialog and does not start playback.
    touch(screen.panel, MotionEvent.ACTION_DOWN);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertFalse(viewModel.getUiState().getValue().isPlaying());
    // The panel is released before the dialog button is used, so no press is still held when the
    // sound unlocks.
    touch(screen.panel, MotionEvent.ACTION_UP);
    dialog.findViewById(R.id.btnPlayAgain).performClick();
    AppHost.idle(Duration.ofSeconds(2));
    assertFalse(dialog.isShowing());
    assertFalse(viewModel.getUiState().getValue().getEvtaRexModel().isLocked());
    assertEquals(View.GONE, screen.ivLock.getVisibility());
    // After unlocking, the same press now starts the player.
    touch(screen.panel, MotionEvent.ACTION_DOWN);
    assertTrue(viewModel.player.getPlayer().getPlayWhenReady());
  }

  /** Taps the sound at the given position of the dog tab and returns the play screen it opens. */
  private static EvtaRexFragment openSound(NavHostFragment host, int position) {
    EvtaRexListFragment list = (EvtaRexListFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment();
    // "f0" is the tag that ViewPager2's FragmentStateAdapter gives the first page under default
    // item ids, so this is the Dog tab.
    EvtaRexPageFragment page = (EvtaRexPageFragment) list.getChildFragmentManager().findFragmentByTag("f0");
    RecyclerView grid = ((RecyclerBinding) page.binding).rootView;
    // The holder exists only for a laid-out position, so the position must already be on screen.
    grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    AppHost.idle(Duration.ofSeconds(2));
    // Fails at once if the tap did not reach the play screen.
    assertEquals(R.id.playSoundScreen, host.getNavController().getCurrentDestination().getId());
    return (EvtaRexFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private static void touch(View view, int action) {
    long now = SystemClock.uptimeMillis();
    // The point (10, 10) lies inside the view. Equal down and event times make a fresh event. The
    // 200 ms idle lets the handlers react before the caller checks.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    AppHost.idle(Duration.ofMillis(200));
  }
}
