/*
 * Checks the haki_timeout value of HakiConfig against the "haki-remote-config" SharedPreferences
 * file: its default, a stored older Int value, and a write through the setter. The setter's write
 * reaches the file later, so the test polls until the stored type changes.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.HakiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Typed remote values fall back to the stored copy, then to their default; writes are stored. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
  @Test
  public void aTypedValueIsItsDefaultUntilAValueIsStored() throws Exception {
    AppHost.start();
    SharedPreferences stored = RuntimeEnvironment.getApplication()
        .getSharedPreferences("haki-remote-config", Context.MODE_PRIVATE);
    // With nothing stored, the getter returns its default of 30000.
    assertEquals(30000L, HakiConfig.instance.getHaki_timeout());

    // commit() writes at once, so the next read sees the Int value.
    stored.edit().putInt("haki_timeout", 7).commit();
    assertEquals("a value stored as Int by an older version", 7L, HakiConfig.instance.getHaki_timeout());

    HakiConfig.instance.setHaki_timeout(5000L);
    // The loop waits up to 100 × 20 ms = 2 s for the setter's write to replace the Integer with a
    // Long.
    for (int i = 0; i < 100 && stored.getAll().get("haki_timeout") instanceof Integer; i++) {
      Thread.sleep(20);
    }
    assertEquals(5000L, stored.getLong("haki_timeout", 0L));
    assertEquals(5000L, HakiConfig.instance.getHaki_timeout());
  }
}
