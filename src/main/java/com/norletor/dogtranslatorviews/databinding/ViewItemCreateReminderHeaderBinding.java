/*
 * Binds the header row, whose whole layout is one TextView used as the root, so there are no child
 * lookups.
 */
package com.norletor.dogtranslatorviews.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The reminder list's header row (layout view_item_create_reminder_header): a title only.
 */
public final class ViewItemCreateReminderHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewItemCreateReminderHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCreateReminderHeaderBinding bind(@NonNull View rootView) {
    // A root that is not a TextView fails here with ClassCastException.
    return new ViewItemCreateReminderHeaderBinding((TextView) rootView);
  }
}
