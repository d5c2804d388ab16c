/*
 * Gives typed access to the progress bar of a layout rooted in a ConstraintLayout. bind requires
 * three ids but stores only the progress bar with the root, and throws with the name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // backdrop and shimmer must both be present, but neither becomes a field; removing either
      // from the layout makes bind throw.
      id = R.id.backdrop;
      ImageView background = ViewFinder.findView(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewFinder.findView(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ImageView shimmer = ViewFinder.findView(id, rootView);
      if (shimmer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ProgressBinding((ConstraintLayout) rootView, progress);
    }
    // Example: if only shimmer is missing, id holds R.id.shimmer and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
