/*
 * Binds the update splash layout, a lone FrameLayout root with no named children. Both inflate
 * forms end in bind, the short one with no parent and no attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * Binding of the layout fragment_haki_app_update_splash.
 */
public final class FragmentHakiAppUpdateSplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentHakiAppUpdateSplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHakiAppUpdateSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHakiAppUpdateSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_haki_app_update_splash, parent, false);
    // Attaching after inflation rather than inside inflate keeps root as the splash layout itself,
    // which bind casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHakiAppUpdateSplashBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root before the cast; a non-null root that is not a
    // FrameLayout fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentHakiAppUpdateSplashBinding((FrameLayout) rootView);
  }
}
