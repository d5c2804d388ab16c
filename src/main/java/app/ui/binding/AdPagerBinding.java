/*
 * Gives typed access to a pager screen rooted in a ConstraintLayout: an ad view, a card, a dots
 * indicator, an image, a label, a title and a ViewPager2. inflate builds R.layout.ad_pager,
 * optionally adds it to a parent, and hands it to bind. bind looks up seven ids and throws with
 * the name of the first missing one. The extra getters return the same instances as the public
 * fields under other names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import util.ViewFinder;

public final class AdPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 pager;

  public AdPagerBinding(@NonNull ConstraintLayout rootView, @NonNull HakiAdView adView,
      @NonNull MaterialCardView card, @NonNull DotsIndicator indicator, @NonNull ImageView image,
      @NonNull AppCompatTextView label, @NonNull TextView title, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.adView = adView;
    this.card = card;
    this.indicator = indicator;
    this.image = image;
    this.label = label;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The onboarding screen's names for these views. */
  @NonNull
  public DotsIndicator getDotsIndicator() {
    return indicator;
  }

  /**
   * This getter and the next two return the image, label and pager fields, so code using either
   * name works with the same view.
   */
  @NonNull
  public ImageView getImgAlpha() {
    return image;
  }

  @NonNull
  public AppCompatTextView getTvNext() {
    return label;
  }

  @NonNull
  public ViewPager2 getViewPager() {
    return pager;
  }

  @NonNull
  public static AdPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from
    // parent without adding the view. Adding is then left to the explicit step below.
    View root = inflater.inflate(R.layout.ad_pager, parent, false);
    // When attachToParent is true, parent must not be null, or parent.addView throws
    // NullPointerException. The view is added before bind, so a missing id throws after the view
    // is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      HakiAdView adView = ViewFinder.findView(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewFinder.findView(id, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewFinder.findView(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewFinder.findView(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewFinder.findView(id, rootView);
      if (label == null) {
        break missingId;
      }

      // The title field comes from R.id.textTitle.
      id = R.id.textTitle;
      TextView title = ViewFinder.findView(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewFinder.findView(id, rootView);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. inflate passes the root of R.layout.ad_pager,
      // so that layout's root type must match.
      return new AdPagerBinding((ConstraintLayout) rootView, adView, card, indicator, image, label,
          title, pager);
    }
    // id still holds the first id whose lookup returned null, for example R.id.indicator if the
    // card was found but the indicator was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
