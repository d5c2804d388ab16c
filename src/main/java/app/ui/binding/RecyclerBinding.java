/*
 * Wraps a layout whose root view is itself an EpoxyRecyclerView, so there are no child lookups.
 * bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final EpoxyRecyclerView rootView;

  public RecyclerBinding(@NonNull EpoxyRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this check throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an EpoxyRecyclerView throws ClassCastException here.
    return new RecyclerBinding((EpoxyRecyclerView) rootView);
  }
}
