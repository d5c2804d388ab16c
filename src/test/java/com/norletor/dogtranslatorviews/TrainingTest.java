/*
 * Walks through the training screens from the navigation host, reading each screen's binding, its
 * adapters' counts and the stored UserPreferences. One test opens the locked fifth video through a
 * rewarded ad. It then runs the first programme from detail through its video pager, where a
 * recreated page view must drop its player. Marking the programme done leads to rating and then
 * home. Last, it opens the training list and leaves it with back. The row helper scrolls before
 * looking up a row, because only laid-out rows have holders.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.UserPreferences;
import app.dorrinex.DorriNexPlayerFragment;
import app.ui.binding.AdCarouselBinding;
import app.ui.binding.AdListBinding;
import app.ui.binding.AnimatedAdBinding;
import app.ui.binding.GalleryItemBinding;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.ItemDorriNexBinding;

import com.norletor.dogtranslatorviews.presentation.screens.bridetra.BrideTraFragment;
import com.norletor.dogtranslatorviews.presentation.screens.dorrinex.DorriNexFragment;
import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment;
import com.norletor.dogtranslatorviews.presentation.screens.trainingdetail.TrainingDetailFragment;
import com.norletor.dogtranslatorviews.presentation.screens.traininglist.TrainingListFragment;

import databinding.MoviePlayerFragmentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Training videos (locked ones after a rewarded ad), programme, pager (a page's view lets go of the player), done, rating, list. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
  @Test
  public void programmeRunsToRatingAndLockedVideoUnlocks() {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    NavController nav = host.getNavController();
    nav.navigate(R.id.trainDogScreen);
    AppHost.idle(Duration.ofSeconds(1));
    HomeScreenBinding training = (HomeScreenBinding) ((TrainingFragment) screen(host)).binding;
    // The pager holds 4 programmes and the list holds 8 videos.
    assertEquals(4, training.pager.getAdapter().getItemCount());
    assertEquals(8, training.list.getAdapter().getItemCount());

    // The fifth video is locked: a rewarded ad unlocks it for good and it opens.
    View lock = ItemDorriNexBinding.bind(row(training.list, 4)).imageLock;
    assertEquals(View.VISIBLE, lock.getVisibility());
    // Tapping a locked video runs the rewarded ad and then opens the single video screen.
    row(training.list, 4).performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.singleVideoFragment, nav.getCurrentDestination().getId());
    // The unlock is stored by the video's key, so it stays after the screen is left.
    assertTrue(UserPreferences.INSTANCE.getUnlockedTrainingVideos().contains("video_training_5"));
    // The single video screen pages only the chosen video.
    assertEquals(1, ((AnimatedAdBinding) ((DorriNexFragment) screen(host)).binding).pager
        .getAdapter().getItemCount());
    nav.popBackStack();
    AppHost.idle(Duration.ofSeconds(1));

    // A programme: detail, its video pager, done marks it finished and opens the rating screen.
    training = (HomeScreenBinding) ((TrainingFragment) screen(host)).binding;
    // Each pager page is a RecyclerView, and page 0's first row is the first programme.
    row((RecyclerView) training.pager.getChildAt(0), 0).performClick();
    AppHost.idle(Duration.ofSeconds(1));
    AdCarouselBinding detail = (AdCarouselBinding) ((TrainingDetailFragment) screen(host)).binding;
    // The detail screen shows the programme title in its price view.
    assertEquals("Basic Commands", detail.price.getText().toString());
    detail.card.performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.movieDetailFragment, nav.getCurrentDestination().getId());
    AnimatedAdBinding videos = (AnimatedAdBinding) ((DorriNexFragment) screen(host)).binding;
    // The first programme's video pager has 3 videos.
    assertEquals(3, videos.pager.getAdapter().getItemCount());
    // A page's view lets go of the player, which outlives it in the page's view model.
    DorriNexPlayerFragment page = (DorriNexPlayerFragment) screen(host).getChildFragmentManager()
        .getFragments().stream().filter(f -> f instanceof DorriNexPlayerFragment && f.isResumed())
        .findFirst().get();
    PlayerView playerView = ((MoviePlayerFragmentBinding) page.binding).playerView;
    assertNotNull(playerView.getPlayer());
    // recreateView destroys the page's view and builds a new one. The old PlayerView must then
    // hold no player.
    AppHost.recreateView(page);
    assertNull(playerView.getPlayer());
    // Programme 1 is not yet finished before done is pressed, so the next check shows the click
    // stored it.
    assertFalse(UserPreferences.INSTANCE.getFinishedProgramIds().contains(1));
    // The card of the video pager is the done action.
    videos.card.performClick();
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.movieFragment, nav.getCurrentDestination().getId());
    assertTrue(UserPreferences.INSTANCE.getFinishedProgramIds().contains(1));
    BrideTraFragment rating = (BrideTraFragment) screen(host);
    GalleryItemBinding rate = (GalleryItemBinding) rating.binding;
    // The rating screen's caption names the programme just finished.
    assertTrue(rate.caption.getText().toString().contains("Basic Commands"));
    // Tile 4 sets the rating to 4 in the view model's state and stays checked.
    rate.tile4.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(4, rating.getViewModel().getUiState().getValue().getRating());
    assertTrue(rate.tile4.isChecked());
    // The first card submits the rating and returns home.
    rate.firstCard.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());

    // The training list ("Start training"): a programme opens its detail; back leaves the list.
    nav.navigate(R.id.trainDogScreen);
    AppHost.idle(Duration.ofSeconds(1));
    ((HomeScreenBinding) ((TrainingFragment) screen(host)).binding).secondCard.performClick();
    AppHost.idle(Duration.ofSeconds(3));
    TrainingListFragment list = (TrainingListFragment) screen(host);
    RecyclerView programmes = ((AdListBinding) list.binding).list;
    // The training list holds the same 4 programmes as the pager.
    assertEquals(4, programmes.getAdapter().getItemCount());
    row(programmes, 0).performClick();
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(R.id.trainingProgramDetailFragment, nav.getCurrentDestination().getId());
    nav.popBackStack();
    AppHost.idle(Duration.ofSeconds(1));
    ((TrainingListFragment) screen(host)).onBackPressed();
    // Back on the list returns to the training screen, not to home.
    AppHost.idle(Duration.ofSeconds(3));
    assertEquals(R.id.trainDogScreen, nav.getCurrentDestination().getId());
  }

  /**
   * The primary navigation fragment of the host is the screen shown now.
   */
  private static Fragment screen(NavHostFragment host) {
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The laid-out view of a list's row, scrolled into view first. */
  private static View row(RecyclerView list, int position) {
    // scrollToPosition only requests the scroll. The zero idle lets layout run, so the holder
    // exists for rows that started off screen.
    list.scrollToPosition(position);
    AppHost.idle(Duration.ZERO);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }
}
