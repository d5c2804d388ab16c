/*
 * Holds the root LinearLayout of the debugger screen together with its toolbar and container, all
 * found by bind. bind looks up the toolbar and then the container. The first null result aborts
 * with a NullPointerException that names the missing id.
 */
package r3;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * Binding of the layout haki_debugger.
 */
public final class HakiDebuggerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout container;

  public HakiDebuggerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HakiDebuggerBinding bind(@NonNull View rootView) {
    int id;
    // id always records the current lookup, so after the break it names whichever view was
    // missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewFinder.findView(id, rootView);
      if (container == null) {
        break missingId;
      }

      // The view passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new HakiDebuggerBinding((LinearLayout) rootView, toolbar, container);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
