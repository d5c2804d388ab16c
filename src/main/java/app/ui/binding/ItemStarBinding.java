/*
 * Binds a single-star view by finding its image child under a FrameLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

/**
 * Binds one star of the rating dialog: a FrameLayout root holding the star image.
 */
public final class ItemStarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  public ItemStarBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labelled block: a missing image throws at once, with its
    // resource name in the message.
    int id = R.id.image;
    ImageView image = ViewFinder.findChildViewById(id, rootView);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException, after the image
    // was found.
    return new ItemStarBinding((FrameLayout) rootView, image);
  }
}
