/*
 * Holds one caller row's views and builds them from an inflated row. bind finds imgThumb,
 * imgThumbTime, lottieAccept and lottieReject in that order through ViewFinder, stops at the first
 * null result and turns that id into its resource name for the thrown error. getRoot returns the
 * root card.
 */
package com.norletor.dogtranslatorviews.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * One caller row (layout item_pet_call): caller image, video thumbnail and the accept and reject
 * animations.
 */
public final class ItemPetCallBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView imgThumbTime;

  @NonNull
  public final LottieAnimationView lottieAccept;

  @NonNull
  public final LottieAnimationView lottieReject;

  public ItemPetCallBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgThumb,
      @NonNull ImageView imgThumbTime, @NonNull LottieAnimationView lottieAccept,
      @NonNull LottieAnimationView lottieReject) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.imgThumbTime = imgThumbTime;
    this.lottieAccept = lottieAccept;
    this.lottieReject = lottieReject;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetCallBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump with a single break to the shared error
    // path below, where id still holds the id that was being looked up.
    missingId: {
      id = R.id.imgThumb;
      ImageView imgThumb = ViewFinder.findChildViewById(id, rootView);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.imgThumbTime;
      ImageView imgThumbTime = ViewFinder.findChildViewById(id, rootView);
      if (imgThumbTime == null) {
        break missingId;
      }

      id = R.id.lottieAccept;
      LottieAnimationView lottieAccept = ViewFinder.findChildViewById(id, rootView);
      if (lottieAccept == null) {
        break missingId;
      }

      id = R.id.lottieReject;
      LottieAnimationView lottieReject = ViewFinder.findChildViewById(id, rootView);
      if (lottieReject == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row root is not a MaterialCardView, even
      // when all four children were found.
      return new ItemPetCallBinding((MaterialCardView) rootView, imgThumb, imgThumbTime,
          lottieAccept, lottieReject);
    }
    // Example: if lottieAccept is null, id is R.id.lottieAccept and the message ends with its full
    // name in package:id/lottieAccept form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
