package util;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * The view lookup of the binding classes: the view with the given id under the root, or null.
 * The bindings call it under three names.
 */
public final class ViewFinder {
  private ViewFinder() {
  }

  @Nullable
  public static <T extends View> T findChildViewById(int id, View rootView) {
    return ViewBindings.findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T find(int id, View rootView) {
    return findChildViewById(id, rootView);
  }

  @Nullable
  public static <T extends View> T findView(int id, View rootView) {
    return findChildViewById(id, rootView);
  }
}
