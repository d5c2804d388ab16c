/*
 * Wraps a training card whose root view is itself the card. bind casts the root to
 * MaterialCardView, then finds the thumbnail and title children, and a null result from either
 * lookup ends in a NullPointerException naming the missing id.
 */
package com.norletor.dogtranslatorviews.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * Binding of the training programme card layout item_training_card; the card is the root.
 */
public final class ItemTrainingCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  public ItemTrainingCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView thumbnailImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // child lookup runs.
      MaterialCardView cardView = (MaterialCardView) rootView;
      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewFinder.findChildViewById(id, rootView);
      if (thumbnailImage == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }
      // rootView and cardView are the same object, so code that styles the card can use either
      // field.
      return new ItemTrainingCardBinding(cardView, cardView, thumbnailImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
