/*
 * Starts the app on the language screen, taps the fourth row and records the name of the one
 * selected language. Tapping the thumbnail control confirms the choice. After the activity is
 * finished and the app is started again, the new language screen must mark the same language.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.AdRecyclerBinding;

import com.norletor.dogtranslatorviews.presentation.model.LanguageModel;
import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** A picked language is saved after the interstitial and marked again at the next start. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
  @Test
  public void thePickedLanguageIsRemembered() {
    MainActivity activity = AppHost.start();
    LanguageFragment screen = languageScreen(activity);
    AppHost.idle(Duration.ofSeconds(1));
    ((AdRecyclerBinding) screen.binding).list.getChildAt(3).performClick();
    AppHost.idle(Duration.ofSeconds(2));
    String picked = selected(screen).getLanguage().getNameLocale();
    ((AdRecyclerBinding) screen.binding).thumbnail.performClick();
    AppHost.idle(Duration.ofSeconds(3));

    activity.finish();
    // The second start must again land on the language screen, which languageScreen asserts.
    LanguageFragment next = languageScreen(AppHost.start());
    AppHost.idle(Duration.ofSeconds(2));
    assertEquals(picked, selected(next).getLanguage().getNameLocale());
  }

  private static LanguageFragment languageScreen(MainActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    assertEquals(R.id.languageScreen, host.getNavController().getCurrentDestination().getId());
    return (LanguageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private static LanguageModel selected(LanguageFragment screen) {
    List<LanguageModel> languages = screen.getViewModel().languages.getValue();
    // The count is checked first, so two selected entries fail instead of quietly returning the
    // first one.
    assertTrue(languages.stream().filter(LanguageModel::isSelected).count() == 1);
    return languages.stream().filter(LanguageModel::isSelected).findFirst().get();
  }
}
