/*
 * Wraps a card layout whose root is a MaterialCardView and gives callers typed references to its
 * image, title and subtitle views. The static bind method looks up each child by ID inside the
 * given root, in a fixed order. It stops at the first child it cannot find and throws. Otherwise
 * the constructor stores what bind found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import app.R;
import util.ViewFinder;

public final class CardWithImageBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public CardWithImageBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithImageBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first child that was
    // not found. For example, if image resolves but image2 does not, id is R.id.image2 when the
    // throw is reached.
    int id;
    missingId: {
      id = R.id.materialCardView;
      // bind succeeds only if the materialCardView and image2 lookups succeed, but neither view is
      // kept; the root itself is the card.
      MaterialCardView materialCardView = ViewFinder.findChildViewById(R.id.materialCardView, rootView);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewFinder.findChildViewById(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewFinder.findChildViewById(R.id.image2, rootView);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      TextView subtitle = ViewFinder.findChildViewById(R.id.cardSubtitle, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView title = ViewFinder.findChildViewById(R.id.cardTitle, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root itself to be a MaterialCardView; any other type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new CardWithImageBinding((MaterialCardView) rootView, image, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
