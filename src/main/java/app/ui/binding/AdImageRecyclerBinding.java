/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds an ad view, a banner
 * image, an icon and an Epoxy list. bind looks up five ids in order, and content is required but
 * not kept. The constructor takes its arguments in an order that differs from the field order,
 * with the root third.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.android.haki.ads.base.HakiAdView;

import util.ViewFinder;

public final class AdImageRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final EpoxyRecyclerView list;

  /**
   * The argument order is banner, icon, root, list, adView; callers must follow this order, not
   * the order in which the fields are declared.
   */
  public AdImageRecyclerBinding(@NonNull ImageView banner, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout rootView, @NonNull EpoxyRecyclerView list,
      @NonNull HakiAdView adView) {
    this.rootView = rootView;
    this.adView = adView;
    this.banner = banner;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdImageRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ad view is found under R.id.adContainer, not R.id.adView.
      id = R.id.adContainer;
      HakiAdView adView = ViewFinder.findView(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewFinder.findView(id, rootView);
      if (banner == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewFinder.findView(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewFinder.findView(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.listView;
      EpoxyRecyclerView list = ViewFinder.findView(id, rootView);
      if (list == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown after every
      // lookup has passed.
      return new AdImageRecyclerBinding(banner, icon, (ConstraintLayout) rootView, list, adView);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
