/*
 * Builds and holds one reminder row. inflate creates the row from view_item_reminder without
 * attaching, adds it to the parent only when asked, and then calls bind. bind finds the title,
 * subtitle and toggle children in that order and throws on the first missing one, naming its id.
 */
package com.norletor.dogtranslatorviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * One reminder row (layout view_item_reminder): the card root, time, weekdays and the on/off
 * switch.
 */
public final class ViewItemReminderBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwitchCompat toggle;

  public ViewItemReminderBinding(@NonNull MaterialCardView rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    // card is taken from rootView rather than from its own lookup, so the two fields always hold
    // the same MaterialCardView.
    this.card = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the row itself rather than the parent, so bind receives
    // the row root; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_item_reminder, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewFinder.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewFinder.findChildViewById(id, rootView);
      if (toggle == null) {
        break missingId;
      }

      return new ViewItemReminderBinding((MaterialCardView) rootView, title, subtitle, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
