/*
 * Gives typed access to the views of a layout whose root is a LinearLayout: an ad view, five cards
 * and one image. bind looks up eleven ids in a fixed order and stops at the first one it cannot
 * find, then throws with that id's resource name. When every lookup succeeds, it casts the root
 * and passes the kept views to the constructor. getRoot returns that same LinearLayout for callers
 * to attach or show.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.card.MaterialCardView;

import util.ViewFinder;

public final class AdCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HakiAdView adView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView card3;

  @NonNull
  public final MaterialCardView card4;

  @NonNull
  public final MaterialCardView card5;

  /**
   * Holds the view found at R.id.logo4; bind uses no id named icon.
   */
  @NonNull
  public final ImageView icon;

  public AdCardsBinding(@NonNull LinearLayout rootView, @NonNull HakiAdView adView,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2,
      @NonNull MaterialCardView card3, @NonNull MaterialCardView card4,
      @NonNull MaterialCardView card5, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.adView = adView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failing id. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.adViewBottom;
      HakiAdView adView = ViewFinder.findView(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = ViewFinder.findView(id, rootView);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewFinder.findView(id, rootView);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = ViewFinder.findView(id, rootView);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      MaterialCardView card4 = ViewFinder.findView(id, rootView);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      MaterialCardView card5 = ViewFinder.findView(id, rootView);
      if (card5 == null) {
        break missingId;
      }

      // logo1 through logo3 and content must exist for bind to succeed, but they are not stored.
      // Removing any of these ids from the layout still makes bind throw.
      id = R.id.logo1;
      ImageView logo1 = ViewFinder.findView(id, rootView);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewFinder.findView(id, rootView);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.logo3;
      ImageView logo3 = ViewFinder.findView(id, rootView);
      if (logo3 == null) {
        break missingId;
      }

      id = R.id.logo4;
      ImageView logo4 = ViewFinder.findView(id, rootView);
      if (logo4 == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewFinder.findView(id, rootView);
      if (content == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout. Any other root type raises
      // ClassCastException here, after all lookups have passed.
      return new AdCardsBinding((LinearLayout) rootView, adView, card1, card2, card3, card4, card5,
          logo4);
    }
    // Example: if card3 is absent but adViewBottom, card1 and card2 are present, id was last set
    // to R.id.card3, so the message ends with card3's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
