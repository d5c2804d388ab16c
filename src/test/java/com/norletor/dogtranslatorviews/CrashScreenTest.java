package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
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

/** Job 17: an uncaught exception opens the crash report screen, but not twice within 3 s. */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {
  @Test
  public void anUncaughtExceptionOpensTheCrashScreenOnceNotInALoop() {
    MainActivity activity = AppHost.start();
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    assertSame(HakiCrashHandler.INSTANCE, handler);
    HakiCrashHandler.INSTANCE.previousHandler = null;
    shadowOf(activity.getApplication()).clearNextStartedActivities();

    handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
    Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
    assertEquals(HakiCrashHandlerActivity.class.getName(), intent.getComponent().getClassName());
    assertTrue(intent.getStringExtra("com.android.haki.EXTRA_STACK_TRACE").contains("boom"));

    handler.uncaughtException(Thread.currentThread(), new IllegalStateException("again"));
    assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
  }
}
