/*
 * Inflates or binds the tab_pager layout, a ConstraintLayout root holding an ad view, an icon,
 * tabs and a ViewPager2 pager. inflate creates the tree without attaching it, adds it to parent
 * when asked, and passes it to bind. bind checks five IDs in order and throws a
 * NullPointerException naming the first absent one; otherwise it keeps four of the views along
 * with the root. The fields match TabPagerAdBinding, but the ad view comes from R.id.adView2.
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

import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.tabs.TabLayout;

import app.R;
import util.ViewFinder;

public final class TabPagerBinding implements ViewBinding {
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

  public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull HakiAdView adView,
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
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, not parent. attachToParent true
    // then calls parent.addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView2;
      HakiAdView adView = ViewFinder.findChildViewById(R.id.adView2, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewFinder.findChildViewById(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      // This view is checked for presence only: bind fails without it, but the binding does not
      // keep it.
      id = R.id.linearLayout;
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

      // The argument order is adView, icon, tabs, pager, as the constructor declares, while the
      // fields are assigned with pager before tabs.
      return new TabPagerBinding((ConstraintLayout) rootView, adView, icon, tabs, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
