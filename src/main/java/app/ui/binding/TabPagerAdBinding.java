/*
 * Binds a ConstraintLayout root holding an ad view, an icon, tabs and a ViewPager2 pager. bind
 * resolves five IDs in a fixed order and throws a NullPointerException naming the first absent
 * one. Only the four views it keeps are passed to the constructor, together with the root cast to
 * ConstraintLayout. Unlike TabPagerBinding, this class has no inflate method and takes its ad view
 * from R.id.adView3.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.tabs.TabLayout;

import app.R;
import util.ViewFinder;

public final class TabPagerAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  public TabPagerAdBinding(@NonNull ConstraintLayout rootView, @NonNull HakiAdView adView,
      @NonNull AppCompatImageView icon, @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.adView = adView;
    this.icon = icon;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView3;
      // adView is read from R.id.adView3, so a layout lacking that ID fails here even if it has
      // another ad view.
      HakiAdView adView = ViewFinder.findChildViewById(R.id.adView3, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewFinder.findChildViewById(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // This view must resolve for bind to succeed, but it is not kept in the binding.
      ConstraintLayout linearLayout = ViewFinder.findChildViewById(R.id.linearLayout, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewFinder.findChildViewById(R.id.tabs, rootView);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewFinder.findChildViewById(R.id.pager, rootView);
      if (pager == null) {
        break missingId;
      }

      return new TabPagerAdBinding((ConstraintLayout) rootView, adView, icon, tabs, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
