/*
 * Binds the home screen root and exposes a FrameLayout container, two cards, two images, an Epoxy
 * list and a ViewPager2. Only bind exists here, and it takes a root inflated elsewhere. The
 * lookups run in a fixed order, and the first id that cannot be found is reported by resource name
 * in a NullPointerException. Field names do not always follow the ids: the logo id becomes icon
 * and the icon id becomes thumbnail.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;

import util.ViewFinder;

public final class HomeScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from R.id.ad_view as a FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  /**
   * Resolved from R.id.logo, not from R.id.icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Resolved from R.id.icon as an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Resolved from list_home.
   */
  @NonNull
  public final EpoxyRecyclerView list;

  /**
   * Resolved from pager_home.
   */
  @NonNull
  public final ViewPager2 pager;

  public HomeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull ImageView icon, @NonNull AppCompatImageView thumbnail,
      @NonNull EpoxyRecyclerView list, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.container = container;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.list = list;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view;
      FrameLayout container = ViewFinder.find(R.id.ad_view, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.first_card;
      MaterialCardView firstCard = ViewFinder.find(R.id.first_card, rootView);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = ViewFinder.find(R.id.second_card, rootView);
      if (secondCard == null) {
        break missingId;
      }

      // logo is stored as icon, and the next lookup stores R.id.icon as thumbnail. Exchanging the
      // two ids changes which view each field points to, and no error would show it.
      id = R.id.logo;
      ImageView icon = ViewFinder.find(R.id.logo, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView thumbnail = ViewFinder.find(R.id.icon, rootView);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.image_title;
      ImageView title = ViewFinder.find(R.id.image_title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewFinder.find(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.list_home;
      EpoxyRecyclerView list = ViewFinder.find(R.id.list_home, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewFinder.find(R.id.text1, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewFinder.find(R.id.text2, rootView);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewFinder.find(R.id.text3, rootView);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.pager_home;
      ViewPager2 pager = ViewFinder.find(R.id.pager_home, rootView);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // class.
      return new HomeScreenBinding((ConstraintLayout) rootView, container, firstCard, secondCard,
          icon, thumbnail, list, pager);
    }
    // For example, if pager_home is absent but every earlier id exists, id is R.id.pager_home here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
