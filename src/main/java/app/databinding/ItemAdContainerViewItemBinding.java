package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;

/**
 * Binding of the inline ad row of the sound grid, layout item_ad_container_view_item; the root is
 * the ad view itself.
 */
public final class ItemAdContainerViewItemBinding implements ViewBinding {
  @NonNull
  public final HakiAdView rootView;

  public ItemAdContainerViewItemBinding(@NonNull HakiAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final HakiAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdContainerViewItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemAdContainerViewItemBinding((HakiAdView) rootView);
  }
}
