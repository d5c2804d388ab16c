/*
 * Gives typed access to a tabbed pager layout rooted in a ConstraintLayout: an ad view, an icon, a
 * TabLayout and a ViewPager2. bind looks up five ids in order, stops at the first one it cannot
 * find, and throws with its resource name. On success it casts the root and stores four views with
 * it; content is required but dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.tabs.TabLayout;

import util.ViewFinder;

public final class AdTabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  public AdTabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull HakiAdView adView,
      @NonNull AppCompatImageView icon, @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.adView = adView;
    this.icon = icon;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdTabPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      HakiAdView adView = ViewFinder.findView(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewFinder.findView(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // content must exist as a LinearLayout for bind to succeed, but it gets no field.
      id = R.id.content;
      LinearLayout content = ViewFinder.findView(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewFinder.findView(id, rootView);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewFinder.findView(id, rootView);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown even though all
      // ids were found.
      return new AdTabPagerBinding((ConstraintLayout) rootView, adView, icon, tabs, pager);
    }
    // Example: if tabs is missing, the ad view, icon and content were found first, so id holds
    // R.id.tabs and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
