/*
 * Binds the animated_ad layout: an ad view, a card, an icon, a Lottie animation and a ViewPager2,
 * all stored in final fields. Callers either inflate the layout through inflate, which then calls
 * bind, or pass an existing root straight to bind. bind resolves the ids one after another, so
 * when several are absent the exception reports the earliest one in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.card.MaterialCardView;

import util.ViewFinder;

public final class AnimatedAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Keeps whatever views it is given; bind is the path that checks they are non-null before
   * calling here.
   */
  public AnimatedAdBinding(@NonNull ConstraintLayout rootView, @NonNull HakiAdView adView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView icon,
      @NonNull LottieAnimationView animation, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.adView = adView;
    this.card = card;
    this.icon = icon;
    this.animation = animation;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedAdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.animated_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedAdBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this labelled block by break is the failure path; success leaves through the
    // return inside it.
    missingId: {
      id = R.id.ad_view;
      HakiAdView adView = ViewFinder.find(R.id.ad_view, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewFinder.find(R.id.card, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewFinder.find(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewFinder.find(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The view with id lottie is the one stored in the animation field.
      LottieAnimationView mainLottie = ViewFinder.find(R.id.lottie, rootView);
      if (mainLottie == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewFinder.find(R.id.pager, rootView);
      if (pager == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, which throws ClassCastException for any other root
      // class.
      return new AnimatedAdBinding((ConstraintLayout) rootView, adView, card, icon, mainLottie,
          pager);
    }
    // Turns the numeric id into its readable package:type/entry name, so the message says which
    // view is missing instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
