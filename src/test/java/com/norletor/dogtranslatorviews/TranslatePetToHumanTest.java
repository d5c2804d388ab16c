/*
 * Records on the cat page of the translate hub in the pet-to-human direction and checks what the
 * result screen shows. The test reuses the navigation and tab setup from TranslateHumanToPetTest,
 * then clicks to record and waits on AppHost.idle. It checks the phrase held by the result view
 * model against the listed images and against the text on screen.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.CardGridBinding;
import app.ui.binding.FragmentTranslateEvveMexResultBinding;

import com.norletor.dogtranslatorviews.data.model.EvveMexModel;
import com.norletor.dogtranslatorviews.presentation.screens.pettohumanresult.TranslateEvveMexResultFragment;
import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A pet-to-human recording on the cat page ends on its result screen showing a listed phrase. */
@RunWith(RobolectricTestRunner.class)
public class TranslatePetToHumanTest {
  @Test
  public void recordingShowsAPhrase() {
    MainActivity activity = AppHost.start();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    host.getNavController().navigate(R.id.translateChooseScreen);
    AppHost.idle(Duration.ofSeconds(1));
    // Tab 1 is the cat page.
    TranslateEvveMexFragment cat = (TranslateEvveMexFragment) TranslateHumanToPetTest.recordPage(host, 1);
    CardGridBinding page = (CardGridBinding) cat.binding;

    // The secondary card picks the pet-to-human direction, unlike the primary card used on the dog
    // page.
    page.secondaryCard.performClick();
    page.image4.performClick();
    // Records for about 4 s before the second image4 click stops it.
    AppHost.idle(Duration.ofSeconds(4));
    page.image4.performClick();
    AppHost.idle(Duration.ofSeconds(2));

    assertEquals(R.id.translatePetToHumanResultScreen, AppHost.destination(activity).getId());
    TranslateEvveMexResultFragment result = (TranslateEvveMexResultFragment)
        host.getChildFragmentManager().getPrimaryNavigationFragment();
    EvveMexModel phrase = result.getViewModel().getUiStateFlow().getValue().getResult();
    // The pattern accepts only the numbers 1 to 12. For example, dog_to_human_10.webp passes, but
    // dog_to_human_0.webp and dog_to_human_13.webp fail.
    assertTrue(phrase.getImage(), phrase.getImage().matches("dog_to_human_([1-9]|1[0-2])\\.webp"));
    // The text on screen must be the model's phrase text exactly.
    assertEquals(phrase.getText(),
        ((FragmentTranslateEvveMexResultBinding) result.binding).textResult.getText().toString());
  }
}
