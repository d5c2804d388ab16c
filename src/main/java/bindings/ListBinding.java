/*
 * Binds the list layout, whose root view is itself the Epoxy list, so rootView and listView hold
 * the same object. inflate builds the layout, optionally adds it to the parent, then passes it to
 * bind, which checks the root's type and wraps it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.norletor.dogtranslatorviews.R;

/**
 * A list page (layout list): the root is the Epoxy list itself.
 */
public final class ListBinding implements ViewBinding {
  @NonNull
  public final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView listView;

  public ListBinding(@NonNull EpoxyRecyclerView rootView) {
    this.rootView = rootView;
    // The layout has no separate child for the list; the root serves as it.
    this.listView = rootView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    if (!(rootView instanceof EpoxyRecyclerView)) {
      // Any other root type means the layout does not match, and the error names the listView id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.listView)));
    }
    return new ListBinding((EpoxyRecyclerView) rootView);
  }
}
