package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.config.HakiCrashHandler;

import com.android.haki.system.HakiCrashHandlerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * An uncaught exception opens the crash report screen, but not twice within 3 s; the
 * handler that was there before gets the exception, at once on the main thread (its loop is over).
 */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {
  @Test
  public void anUncaughtExceptionOpensTheCrashScreenOnceNotInALoop() {
    MainActivity activity = AppHost.start();
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    assertSame(HakiCrashHandler.INSTANCE, handler);
    // Both start paths ran the initializer; the second did not make the handler its own predecessor.
    assertNotSame(HakiCrashHandler.INSTANCE, HakiCrashHandler.INSTANCE.previousHandler);
    List<Throwable> previous = new ArrayList<>();
    HakiCrashHandler.INSTANCE.previousHandler = (thread, exception) -> previous.add(exception);
    shadowOf(activity.getApplication()).clearNextStartedActivities();

    IllegalStateException boom = new IllegalStateException("boom");
    handler.uncaughtException(Thread.currentThread(), boom);
    Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
    assertEquals(HakiCrashHandlerActivity.class.getName(), intent.getComponent().getClassName());
    assertTrue(intent.getStringExtra("com.android.haki.EXTRA_STACK_TRACE").contains("boom"));
    assertEquals(List.of(boom), previous);

    handler.uncaughtException(Thread.currentThread(), new IllegalStateException("again"));
    assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    assertEquals(2, previous.size());
  }
}
