/*
 * Records a human-to-pet translation from page 0 of the translate chooser and keeps the saved file
 * path from the result screen's view model. It then checks that gallery page 2 lists that file by
 * name and that tapping the row reopens the result for the same path. Deleting the row empties the
 * adapter and shows the empty label. The label is still shown after the chooser is left and opened
 * again.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.CardGridBinding;
import app.ui.binding.ItemTranslateGalleryBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.TranslateResultBinding;

import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;
import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment;
import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A saved human-to-pet result is listed in the gallery, opens its result screen, and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
  @Test
  public void savedResultIsListedOpenedAndDeleted() {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    host.getNavController().navigate(R.id.translateChooseScreen);
    AppHost.idle(Duration.ofSeconds(1));
    CardGridBinding page = (CardGridBinding)
        ((TranslateEvveMexFragment) TranslateHumanToPetTest.recordPage(host, 0)).binding;
    // The same control is tapped twice with time between the taps before the result screen is read
    // as the primary navigation fragment.
    page.image4.performClick();
    AppHost.idle(Duration.ofSeconds(3));
    page.image4.performClick();
    AppHost.idle(Duration.ofSeconds(2));
    TranslateHumanToPetResultFragment result = (TranslateHumanToPetResultFragment)
        host.getChildFragmentManager().getPrimaryNavigationFragment();
    // The path comes from the view model state rather than the UI, so the later checks compare
    // against the exact stored path.
    String saved = result.getViewModel().uiState.getValue().getAudioModel().getFilePath();
    ((TranslateResultBinding) result.binding).closeButton.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    assertEquals(R.id.translateChooseScreen, AppHost.destination(activity).getId());

    TranslateGalleryFragment gallery = (TranslateGalleryFragment) TranslateHumanToPetTest.recordPage(host, 2);
    RecyclerPanelBinding list = (RecyclerPanelBinding) gallery.binding;
    AppHost.idle(Duration.ofSeconds(1));
    // The saved result, then the ad row that follows every tenth item from the first.
    assertEquals(2, list.list.getChildCount());
    ItemTranslateGalleryBinding row = ItemTranslateGalleryBinding.bind(list.list.getChildAt(0));
    // The row shows only the file name, for example "a/b/c.wav" gives "c.wav". With no slash,
    // lastIndexOf is -1 and the +1 keeps the whole string.
    assertEquals(saved.substring(saved.lastIndexOf('/') + 1), row.subtitle.getText().toString());

    row.getRoot().performClick();
    AppHost.idle(Duration.ofSeconds(2));
    assertEquals(R.id.translateHumanToPetResultScreen, AppHost.destination(activity).getId());
    result = (TranslateHumanToPetResultFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    assertEquals(saved, result.getViewModel().uiState.getValue().getAudioModel().getFilePath());
    host.getNavController().popBackStack();
    AppHost.idle(Duration.ofSeconds(1));

    // Fetched again after the pop because the gallery's view and binding may have been rebuilt, so
    // the old binding cannot be used.
    gallery = (TranslateGalleryFragment) TranslateHumanToPetTest.recordPage(host, 2);
    list = (RecyclerPanelBinding) gallery.binding;
    ItemTranslateGalleryBinding.bind(list.list.getChildAt(0)).delete.performClick();
    AppHost.idle(Duration.ofSeconds(1));
    // Zero adapter items means the ad row is gone too, since it only follows an existing item.
    assertEquals(0, list.list.getAdapter().getItemCount());
    assertTrue(list.label.isShown());
    host.getNavController().popBackStack();
    AppHost.idle(Duration.ofSeconds(1));
    // Popping and navigating again gives a new gallery fragment, so this label reflects the stored
    // data rather than the old list state.
    host.getNavController().navigate(R.id.translateChooseScreen);
    AppHost.idle(Duration.ofSeconds(1));
    gallery = (TranslateGalleryFragment) TranslateHumanToPetTest.recordPage(host, 2);
    assertTrue(((RecyclerPanelBinding) gallery.binding).label.isShown());
  }
}
