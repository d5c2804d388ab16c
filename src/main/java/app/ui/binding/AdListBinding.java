/*
 * Gives typed, final access to the ad view, icon and Epoxy list of the ad_list layout. inflate
 * creates the root and delegates to bind, which checks four ids in order and throws a
 * NullPointerException naming the first absent one. Only when every check passes is the binding
 * built around the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.android.haki.ads.base.HakiAdView;

import util.ViewFinder;

public final class AdListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final EpoxyRecyclerView list;

  public AdListBinding(@NonNull ConstraintLayout rootView, @NonNull HakiAdView adView,
      @NonNull AppCompatImageView icon, @NonNull EpoxyRecyclerView list) {
    this.rootView = rootView;
    this.adView = adView;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching so the caller decides. With attachToParent true, a
    // null parent would make addView throw, so a parent is needed in that case.
    View root = inflater.inflate(R.layout.ad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block, carrying the id that was just tried.
    missingId: {
      id = R.id.ad_view;
      HakiAdView adView = ViewFinder.find(R.id.ad_view, rootView);
      if (adView == null) {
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

      id = R.id.list_ads;
      EpoxyRecyclerView list = ViewFinder.find(R.id.list_ads, rootView);
      if (list == null) {
        break missingId;
      }

      // Only the ad view, icon and list are kept. The root must be a ConstraintLayout or the cast
      // throws.
      return new AdListBinding((ConstraintLayout) rootView, adView, icon, list);
    }
    // For example, a layout lacking list_ads reaches here with id set to R.id.list_ads, and that
    // id's full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
