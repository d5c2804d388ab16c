package com.norletor.dogtranslatorviews;

import androidx.navigation.NavDestination;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start command (README): starts the app under Robolectric, lets the main looper run for
 * -Dstart.seconds (default 0), prints the navigation destination and saves a screenshot to
 * -Dstart.screenshot (default target/screenshots/start.png). Not a test: surefire runs it only
 * when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
  @Test
  public void start() throws Exception {
    MainActivity activity = AppHost.start();
    AppHost.idle(Duration.ofSeconds(Long.getLong("start.seconds", 0L)));
    NavDestination destination = AppHost.destination(activity);
    System.out.println("DESTINATION " + activity.getResources().getResourceEntryName(destination.getId())
        + " (" + destination.getDisplayName() + ")");
    File file = new File(System.getProperty("start.screenshot", "target/screenshots/start.png"));
    try {
      AppHost.screenshot(activity, file);
      System.out.println("SCREENSHOT " + file.getAbsolutePath());
    } catch (Throwable e) {
      // nativeruntime 1.0.19 has no graphics library for linux/aarch64
      System.out.println("SCREENSHOT not drawn: " + e);
    }
  }
}
