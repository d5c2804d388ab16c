/*
 * Sets the debuggable flag on the application, starts the app, builds the debugger activity
 * through Robolectric and flattens its container into TextViews in depth-first order. The
 * collected texts must include the five section titles. The view right after the "API Key" label
 * is tapped and the clipboard is read back, so the test depends on label and value being adjacent
 * TextViews in that order.
 */
package com.norletor.dogtranslatorviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.haki.debugger.HakiDebuggerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** In a debuggable build the debug panel shows its sections, and a tap copies a row. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {
  @Test
  public void sectionsShowAndATapCopies() {
    // Set before AppHost.start and before the panel is built, so both see a debuggable
    // application.
    RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    AppHost.start();
    HakiDebuggerActivity panel = Robolectric.buildActivity(HakiDebuggerActivity.class).setup().get();
    AppHost.idle(Duration.ofSeconds(1));
    List<TextView> texts = new ArrayList<>();
    collect(panel.binding.container, texts);
    List<String> shown = new ArrayList<>();
    for (TextView text : texts) {
      shown.add(text.getText().toString());
    }
    for (String title : new String[] {"Basic Information", "Debugger Remote Server", "AdMob Ad Units",
        "AppLovin Ad Units", "Appmetrica Configuration"}) {
      assertTrue(title, shown.contains(title));
    }

    texts.get(shown.indexOf("API Key") + 1).performClick();
    ClipboardManager clipboard = (ClipboardManager) panel.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("00000000-0000-0000-0000-000000000000",
        clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  /**
   * Pre-order walk: a TextView is taken as a leaf and its own children are not visited, ViewGroups
   * are descended in child order, and any other View is skipped.
   */
  private static void collect(View view, List<TextView> out) {
    if (view instanceof TextView) {
      out.add((TextView) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
