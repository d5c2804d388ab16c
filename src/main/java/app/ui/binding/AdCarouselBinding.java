/*
 * Holds typed references to the views of the ad_carousel layout, so callers can reach them without
 * repeated lookups. inflate builds the layout and hands its root to bind. bind looks up each
 * required child by id in a fixed order, stops at the first one that is absent and throws with
 * that id's resource name. The fields are set once in the constructor, and getRoot returns the
 * ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.Carousel;
import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import util.ViewFinder;

public final class AdCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adView;

  @NonNull
  public final Carousel carousel;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * Stores the given views as they are, with no null checks, so the NonNull contract rests on bind
   * or on whoever calls this constructor directly.
   */
  public AdCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull HakiAdView adView,
      @NonNull Carousel carousel, @NonNull MaterialCardView card, @NonNull AppCompatImageView icon,
      @NonNull ShapeableImageView image, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.adView = adView;
    this.carousel = carousel;
    this.card = card;
    this.icon = icon;
    this.image = image;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCarouselBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // leaves the view detached. The explicit addView below attaches it only when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCarouselBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break out of the labelled block
    // carries the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.ad_view;
      // The code treats a null result from ViewFinder.find as the view being absent under
      // rootView.
      HakiAdView adView = ViewFinder.find(R.id.ad_view, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.carousel;
      Carousel carousel = ViewFinder.find(R.id.carousel, rootView);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.card_item;
      MaterialCardView card = ViewFinder.find(R.id.card_item, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewFinder.find(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ShapeableImageView image = ViewFinder.find(R.id.image_avatar, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewFinder.find(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewFinder.find(R.id.text_price, rootView);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextView textRating = ViewFinder.find(R.id.text_rating, rootView);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView title = ViewFinder.find(R.id.item_title, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException here even after every lookup succeeded. textPrice fills the price
      // field.
      return new AdCarouselBinding((ConstraintLayout) rootView, adView, carousel, card, icon, image,
          textPrice, title);
    }
    // Reached only through a break. For example, if the carousel lookup fails, id is R.id.carousel
    // and the message ends with that id's full resource name in package:id/carousel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
