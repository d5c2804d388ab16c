/*
 * Holds the main update screen's icon, version text and update button. inflate creates
 * fragment_haki_app_update_main without attaching, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up the three children in order through ViewFinder.findView
 * and throws on the first missing one, naming its id. The no-parent inflate builds a detached
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * Binding of the layout fragment_haki_app_update_main.
 */
public final class FragmentHakiAppUpdateMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final Button btnUpdate;

  public FragmentHakiAppUpdateMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvVersion, @NonNull Button btnUpdate) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvVersion = tvVersion;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHakiAppUpdateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHakiAppUpdateMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind needs; parent, when non-null,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_haki_app_update_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHakiAppUpdateMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivIcon, tvVersion, btnUpdate; if two are missing, only the first in that
    // order is named in the error.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewFinder.findView(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewFinder.findView(id, rootView);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewFinder.findView(id, rootView);
      if (btnUpdate == null) {
        break missingId;
      }

      return new FragmentHakiAppUpdateMainBinding((LinearLayout) rootView, ivIcon, tvVersion, btnUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
