/*
 * Binds a language row whose root is a MaterialCardView, finding its thumbnail and name children.
 * bind throws a NullPointerException naming whichever of the two is absent first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import util.ViewFinder;

/**
 * Binds one row of the language list: a card (the row's background and click target) with the
 * flag and the language's name.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Holds the same card object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final MaterialCardView image;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView nameView;

  public ItemLanguageBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView image,
      @NonNull ImageView thumbnail, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.image = image;
    this.thumbnail = thumbnail;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public final MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewFinder.findChildViewById(id, rootView);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewFinder.findChildViewById(id, rootView);
      if (nameView == null) {
        break missingId;
      }

      // The root is cast once both children are found and is passed for both card parameters, so
      // styling image also styles the root.
      MaterialCardView image = (MaterialCardView) rootView;
      return new ItemLanguageBinding(image, image, thumbnail, nameView);
    }
    // Reached only by a break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
