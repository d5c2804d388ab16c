package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void aFirstStartGoesFromTheSplashToTheLanguageChoice() {
    MainActivity activity = AppHost.start();
    assertEquals(R.id.languageScreen, AppHost.destination(activity).getId());
  }
}
