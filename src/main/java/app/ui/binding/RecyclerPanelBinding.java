/*
 * Wraps a panel root that holds an image, an Epoxy list and a title label. bind is the only
 * factory: it checks the three ids in order and throws naming the first missing one. Otherwise it
 * casts the root to ConstraintLayout and keeps the three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import util.ViewFinder;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EpoxyRecyclerView list;

  /**
   * Filled from the panel_title view.
   */
  @NonNull
  public final TextView label;

  public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull EpoxyRecyclerView list, @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.list = list;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewFinder.find(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      EpoxyRecyclerView list = ViewFinder.find(R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.panel_title;
      TextView panelTitle = ViewFinder.find(R.id.panel_title, rootView);
      if (panelTitle == null) {
        break missingId;
      }

      // panelTitle becomes the label field; a root that is not a ConstraintLayout makes this cast
      // throw.
      return new RecyclerPanelBinding((ConstraintLayout) rootView, image, list, panelTitle);
    }
    // Reached by break, for example with id still set to R.id.list when the image exists but the
    // list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
