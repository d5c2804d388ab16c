/*
 * Wraps a view whose root is itself the image; no child lookup takes place.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of the programme detail's carousel item layout item_training_thumb; the image is the
 * root.
 */
public final class ItemTrainingThumbBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView image;

  public ItemTrainingThumbBinding(@NonNull ShapeableImageView image) {
    this.image = image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    // getRoot and image are one object.
    return image;
  }

  @NonNull
  public static ItemTrainingThumbBinding bind(@NonNull View rootView) {
    // Never throws the missing-ID exception; a root that is not a ShapeableImageView throws
    // ClassCastException instead.
    return new ItemTrainingThumbBinding((ShapeableImageView) rootView);
  }
}
