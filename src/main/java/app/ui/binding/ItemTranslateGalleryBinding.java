/*
 * Binds a gallery card row by finding its title, subtitle and delete children under a
 * MaterialCardView root. GalleryItemModel reads these to fill the texts and wire the delete tap.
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
 * Binds one saved translation in the gallery: a card with its title, file name and a delete icon.
 */
public final class ItemTranslateGalleryBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView delete;

  public ItemTranslateGalleryBinding(@NonNull MaterialCardView rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.delete = delete;
  }

  @Override
  @NonNull
  public final MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslateGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title, subtitle, delete, and the first null breaks out with id naming that view.
    // For example, a card without subtitle fails on the second lookup.
    missingId: {
      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewFinder.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.delete;
      ImageView delete = ViewFinder.findChildViewById(id, rootView);
      if (delete == null) {
        break missingId;
      }
      // The root is cast only after all three children exist; a root of another type throws
      // ClassCastException.
      return new ItemTranslateGalleryBinding((MaterialCardView) rootView, title, subtitle, delete);
    }
    // getResourceName gives the absent view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
