package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.R;
import util.ViewFinder;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A missing container throws NullPointerException with its resource name; a root that is not a
   * ConstraintLayout fails the cast.
   */
  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container_master must exist under the root or bind throws, although the binding keeps no
      // field for it.
      id = R.id.container_master;
      FragmentContainerView containerMaster = ViewFinder.findChildViewById(R.id.container_master, rootView);
      if (containerMaster == null) {
        break missingId;
      }

      return new FragmentContainerBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
