/*
 * Gives typed access to a layout rooted in a ConstraintLayout with an ad view, two images and an
 * Epoxy list. bind checks five ids in order and throws with the resource name of the first missing
 * one. The content view is checked but not kept. Constructor arguments come in a different order
 * than the fields, with the root third.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.android.haki.ads.base.HakiAdView;

import util.ViewFinder;

public final class AdRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adView;

  /**
   * Holds the view found at R.id.icon.
   */
  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final EpoxyRecyclerView list;

  /**
   * The argument order is thumbnail, photo, root, list, adView. Both image parameters accept
   * ImageView subclasses, so swapping them can still compile.
   */
  public AdRecyclerBinding(@NonNull ImageView thumbnail, @NonNull AppCompatImageView photo,
      @NonNull ConstraintLayout rootView, @NonNull EpoxyRecyclerView list,
      @NonNull HakiAdView adView) {
    this.rootView = rootView;
    this.adView = adView;
    this.photo = photo;
    this.thumbnail = thumbnail;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      HakiAdView adView = ViewFinder.findView(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView photo = ViewFinder.findView(id, rootView);
      if (photo == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewFinder.findView(id, rootView);
      if (thumbnail == null) {
        break missingId;
      }

      // content is looked up as a LinearLayout and only needs to be present.
      id = R.id.content;
      LinearLayout content = ViewFinder.findView(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.list;
      EpoxyRecyclerView list = ViewFinder.findView(id, rootView);
      if (list == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other type throws ClassCastException after
      // all lookups have passed.
      return new AdRecyclerBinding(thumbnail, photo, (ConstraintLayout) rootView, list, adView);
    }
    // Only a break reaches this point, so id names the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
