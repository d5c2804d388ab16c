package com.norletor.dogtranslatorviews;

import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.InitializationProvider;

import com.android.haki.system.HakiContentProviderInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The host's part of a start, as Android does it: the Application (Robolectric makes it from the
 * manifest), then the manifest's content providers in their order, then the launcher activity.
 */
public final class AppHost {
  private AppHost() {
  }

  public static MainActivity start() {
    // MainActivity asks to dismiss the keyguard with a null callback, which Android accepts;
    // Robolectric's keyguard calls that callback at once unless the screen is locked.
    KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.KEYGUARD_SERVICE);
    shadowOf(keyguard).setKeyguardLocked(true);
    // The libraries' manifests are not merged here, so Firebase Sessions' service is not declared:
    // binding it fails, as on a device. Robolectric would otherwise connect it with a null binder.
    shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(
        RuntimeEnvironment.getApplication(), "com.google.firebase.sessions.SessionLifecycleService"));
    Robolectric.setupContentProvider(HakiContentProviderInitializer.class);
    Robolectric.setupContentProvider(InitializationProvider.class);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    idle(Duration.ZERO);
    return activity;
  }

  /**
   * Lets the main looper run what is due now and in the given time, in steps of 100 ms with a
   * little real time between them for work on background threads (DataStore, Firebase).
   */
  public static void idle(Duration time) {
    shadowOf(Looper.getMainLooper()).idle();
    for (long step = 0; step < time.toMillis(); step += 100) {
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }

  /** Destroys the fragment's view and creates a new one, as a return from the back stack does. */
  public static void recreateView(Fragment fragment) {
    fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
    fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
    idle(Duration.ofMillis(500));
  }

  public static NavDestination destination(MainActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container_master);
    return host.getNavController().getCurrentDestination();
  }

  /** Draws the window into a PNG file. */
  public static void screenshot(MainActivity activity, File file) throws IOException {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
