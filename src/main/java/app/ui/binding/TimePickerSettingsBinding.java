/*
 * Inflates or binds the time_picker_settings layout. Its ConstraintLayout root holds an ad view, a
 * card, a top image, seven icons, seven rows, a TimePicker and a label. inflate builds the tree
 * detached, optionally adds it to parent, and hands it to bind. bind resolves twenty-four IDs in a
 * fixed order, and the first absent one ends the search with a NullPointerException naming its
 * resource. On success it passes nineteen of the found views plus the root to the constructor.
 * Five looked-up views (card10, card2, linearLayout, textView4, textView5) are required but not
 * kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.card.MaterialCardView;

import app.R;
import util.ViewFinder;

public final class TimePickerSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final AppCompatImageView imageTop;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final TimePicker timePicker;

  /**
   * The parameter order (adView, card, imageTop, icons, rows, timePicker, label) follows bind's
   * lookup order, not the field order. icon1 to icon7 share one type and row1 to row7 another, so
   * a shifted argument compiles unnoticed.
   */
  public TimePickerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView adView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView imageTop, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull ImageView icon6, @NonNull ImageView icon7, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull LinearLayout row5, @NonNull LinearLayout row6, @NonNull LinearLayout row7,
      @NonNull TimePicker timePicker, @NonNull TextView label) {
    this.rootView = rootView;
    this.adView = adView;
    this.card = card;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.imageTop = imageTop;
    this.label = label;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root is returned. attachToParent
    // true then calls parent.addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.time_picker_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. For example, if every view up to row5 is present but
    // R.id.linearLayout is not, the break leaves id at R.id.linearLayout and the message names
    // that resource.
    int id;
    missingId: {
      id = R.id.adView;
      HakiAdView adView = ViewFinder.findChildViewById(R.id.adView, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewFinder.findChildViewById(R.id.card, rootView);
      if (card == null) {
        break missingId;
      }

      // card10 and card2 must be present for bind to succeed, but neither is kept in the binding.
      id = R.id.card10;
      MaterialCardView card10 = ViewFinder.findChildViewById(R.id.card10, rootView);
      if (card10 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewFinder.findChildViewById(R.id.card2, rootView);
      if (card2 == null) {
        break missingId;
      }

      // The imageTop field is filled from R.id.icon.
      id = R.id.icon;
      AppCompatImageView imageTop = ViewFinder.findChildViewById(R.id.icon, rootView);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewFinder.findChildViewById(R.id.icon1, rootView);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewFinder.findChildViewById(R.id.icon2, rootView);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewFinder.findChildViewById(R.id.icon3, rootView);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewFinder.findChildViewById(R.id.icon4, rootView);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewFinder.findChildViewById(R.id.icon5, rootView);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewFinder.findChildViewById(R.id.icon6, rootView);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = ViewFinder.findChildViewById(R.id.icon7, rootView);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewFinder.findChildViewById(R.id.row1, rootView);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewFinder.findChildViewById(R.id.row2, rootView);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewFinder.findChildViewById(R.id.row3, rootView);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewFinder.findChildViewById(R.id.row4, rootView);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = ViewFinder.findChildViewById(R.id.row5, rootView);
      if (row5 == null) {
        break missingId;
      }

      // linearLayout sits between row5 and row6 in the lookup order and is only checked for
      // presence.
      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewFinder.findChildViewById(R.id.linearLayout, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.row6;
      LinearLayout row6 = ViewFinder.findChildViewById(R.id.row6, rootView);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      LinearLayout row7 = ViewFinder.findChildViewById(R.id.row7, rootView);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewFinder.findChildViewById(R.id.timePicker, rootView);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.textView3;
      // The label field is filled from R.id.textView3; textView4 and textView5, below, are
      // required but not kept.
      TextView label = ViewFinder.findChildViewById(R.id.textView3, rootView);
      if (label == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewFinder.findChildViewById(R.id.textView4, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewFinder.findChildViewById(R.id.textView5, rootView);
      if (textView5 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException,
      // and only after all twenty-four lookups have succeeded.
      return new TimePickerSettingsBinding((ConstraintLayout) rootView, adView, card, imageTop,
          icon1, icon2, icon3, icon4, icon5, icon6, icon7, row1, row2, row3, row4, row5, row6,
          row7, timePicker, label);
    }
    // getResourceName converts the numeric ID into a readable package:type/entry string. An ID
    // with no resource would raise Resources.NotFoundException here instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
