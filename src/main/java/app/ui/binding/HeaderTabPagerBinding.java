/*
 * Binds an already inflated screen that holds an ad view, an icon, a tab header, a tab layout and
 * a ViewPager2. There is no inflate method, so only bind creates instances. The tab header is not
 * kept as a plain view but wrapped in its own ConstraintRootBinding, so bind nests a second
 * binding inside this one.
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

public final class HeaderTabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A nested binding, so the header's child views are reached through this object rather than by
   * id lookups on the root.
   */
  @NonNull
  public final ConstraintRootBinding tabHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  public HeaderTabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull HakiAdView adView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintRootBinding tabHeader,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.adView = adView;
    this.icon = icon;
    this.tabHeader = tabHeader;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTabPagerBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tab_header;
      View tabHeader = ViewFinder.find(R.id.tab_header, rootView);
      if (tabHeader == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If the header's own bind throws, the tab_layout
      // and pager checks never run, and whatever it throws is not caught or renamed here.
      ConstraintRootBinding binding_tabHeader = ConstraintRootBinding.bind(tabHeader);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewFinder.find(R.id.tab_layout, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_pager;
      LinearLayout tabPager = ViewFinder.find(R.id.tab_pager, rootView);
      if (tabPager == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewFinder.find(R.id.pager, rootView);
      if (pager == null) {
        break missingId;
      }

      // The constructor receives the nested header binding, not the raw header view; the root must
      // be a ConstraintLayout for the cast to succeed.
      return new HeaderTabPagerBinding((ConstraintLayout) rootView, adView, icon, binding_tabHeader,
          tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
