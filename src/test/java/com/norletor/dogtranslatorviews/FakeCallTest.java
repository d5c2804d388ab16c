package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PetType;
import app.screens.FakeCallListFragment;
import app.screens.PetCallViewItem;
import app.ui.binding.PreviewMediaBinding;
import app.ui.binding.TabPagerBinding;

import bindings.ListBinding;

import callscreen.AcceptedState;
import callscreen.LoadModelState;

import com.airbnb.epoxy.EpoxyViewHolder;

import com.norletor.dogtranslatorviews.data.model.FakeCallModel;
import com.norletor.dogtranslatorviews.presentation.screens.fakecall.FakeCallFragment;
import com.norletor.dogtranslatorviews.presentation.screens.fakecallscreen.FakeCallScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Dog and cat callers; a caller's call screen rings (a new view collects once), accept starts the call, reject ends it. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {
  @Test
  public void callerRingsThenAcceptAndReject() {
    MainActivity activity = AppHost.start();
    // The call screen asks for the camera (its preview); the user allows it.
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    NavController nav = host.getNavController();
    nav.navigate(R.id.palletScreen);
    AppHost.idle(Duration.ofSeconds(1));
    FakeCallFragment calls = (FakeCallFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    TabPagerBinding tabs = (TabPagerBinding) calls.binding;
    assertEquals(2, tabs.pager.getAdapter().getItemCount());
    tabs.pager.setCurrentItem(1, false);
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(PetType.Cat, calls.viewModelDelegate.getValue().getSelectedPet().getValue());
    assertEquals(PetType.Cat, firstCaller(calls, "f1").getType());
    tabs.pager.setCurrentItem(0, false);
    AppHost.idle(Duration.ofSeconds(1));
    FakeCallModel dog = firstCaller(calls, "f0");
    assertEquals(PetType.Dog, dog.getType());

    // The dog caller opens the ringing call screen after the interstitial.
    row(((ListBinding) ((FakeCallListFragment) calls.getChildFragmentManager().findFragmentByTag("f0"))
        .binding).listView, 0).performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.fakeCallScreenFragment, nav.getCurrentDestination().getId());
    FakeCallScreenFragment call = (FakeCallScreenFragment) host.getChildFragmentManager()
        .getPrimaryNavigationFragment();
    PreviewMediaBinding screen = (PreviewMediaBinding) call.binding;
    assertEquals(new LoadModelState(dog), call.getVm().getScreenState().getValue());
    assertEquals(dog.getName(), screen.title.getText().toString());
    assertNotNull(screen.view2.getComposition());
    assertNotNull(screen.view3.getComposition());
    assertNotEquals(View.VISIBLE, screen.player.getVisibility());
    // A new view of the call screen collects its state once, not once more per view.
    AppHost.recreateView(call);
    assertEquals(1, (int) call.getVm().getScreenState().getSubscriptionCount().getValue());
    screen = (PreviewMediaBinding) call.binding;

    // Accept (after the interstitial): the call goes on with the caller's video and the camera.
    screen.view2.performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(new AcceptedState(dog), call.getVm().getScreenState().getValue());
    assertEquals(View.VISIBLE, screen.player.getVisibility());
    assertEquals(View.VISIBLE, screen.preview.getVisibility());
    ExoPlayer player = call.getVm().getPlayer().getPlayer();
    assertEquals(dog.getUrl(), player.getCurrentMediaItem().localConfiguration.uri.toString());
    assertTrue(player.getPlayWhenReady());

    // Reject ends the call and leaves the screen.
    screen.view3.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(R.id.palletScreen, nav.getCurrentDestination().getId());
  }

  /** The caller of the first row on a tab page (its fragment tag is "f" and its position). */
  private static FakeCallModel firstCaller(FakeCallFragment calls, String page) {
    FakeCallListFragment tab = (FakeCallListFragment) calls.getChildFragmentManager().findFragmentByTag(page);
    RecyclerView list = ((ListBinding) tab.binding).listView;
    row(list, 0);
    return ((PetCallViewItem) ((EpoxyViewHolder) list.findViewHolderForAdapterPosition(0)).getModel()).model;
  }

  private static View row(RecyclerView list, int position) {
    list.scrollToPosition(position);
    AppHost.idle(Duration.ZERO);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }
}
