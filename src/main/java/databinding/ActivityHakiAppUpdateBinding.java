/*
 * Binds the update activity's layout, a FrameLayout root with no child lookups. The one-argument
 * inflate passes no parent and no attach, so the layout is created standalone before bind wraps
 * it.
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
 * Binding of the layout activity_haki_app_update.
 */
public final class ActivityHakiAppUpdateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityHakiAppUpdateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHakiAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHakiAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; attaching, when asked, is done
    // separately by addView.
    View root = inflater.inflate(R.layout.activity_haki_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHakiAppUpdateBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root before the cast, and a non-null root of another type
    // fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityHakiAppUpdateBinding((FrameLayout) rootView);
  }
}
