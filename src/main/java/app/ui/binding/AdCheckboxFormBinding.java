/*
 * Gives typed access to the views of a form rooted in a ConstraintLayout: an ad view, three
 * checkboxes, a card, an icon, two Lottie animations, an image, a seek bar, a dropdown and a
 * caption. bind checks sixteen ids in order and throws with the name of the first one that is
 * missing. Only twelve of the found views are passed to the constructor and stored with the root;
 * the rest are presence checks. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import util.ViewFinder;

public final class AdCheckboxFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adView;

  @NonNull
  public final AppCompatCheckBox optionOne;

  @NonNull
  public final AppCompatCheckBox optionTwo;

  @NonNull
  public final AppCompatCheckBox optionThree;

  @NonNull
  public final CardView panel;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LottieAnimationView animationTop;

  /**
   * Holds the view found at R.id.cover.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LottieAnimationView animationBottom;

  @NonNull
  public final AppCompatSeekBar slider;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final TextView caption;

  /**
   * The parameter order matches the call in bind. Several parameters share a type (three
   * checkboxes, two animations), so swapped arguments still compile but attach each field to the
   * wrong view.
   */
  public AdCheckboxFormBinding(@NonNull ConstraintLayout rootView, @NonNull HakiAdView adView,
      @NonNull AppCompatCheckBox optionOne, @NonNull AppCompatCheckBox optionTwo,
      @NonNull AppCompatCheckBox optionThree, @NonNull CardView panel,
      @NonNull AppCompatImageView icon, @NonNull LottieAnimationView animationTop,
      @NonNull ImageView thumbnail, @NonNull LottieAnimationView animationBottom,
      @NonNull AppCompatSeekBar slider, @NonNull MaterialAutoCompleteTextView dropdown,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.adView = adView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.panel = panel;
    this.icon = icon;
    this.animationTop = animationTop;
    this.thumbnail = thumbnail;
    this.animationBottom = animationBottom;
    this.slider = slider;
    this.dropdown = dropdown;
    this.caption = caption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCheckboxFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block jumps to the error path on the first failed lookup, with id still naming
    // the view that was not found. Falling through is impossible when all lookups succeed, because
    // the return is inside the block.
    missingId: {
      id = R.id.adView;
      HakiAdView adView = ViewFinder.findView(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.optionOne;
      AppCompatCheckBox optionOne = ViewFinder.findView(id, rootView);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.optionTwo;
      AppCompatCheckBox optionTwo = ViewFinder.findView(id, rootView);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.optionThree;
      AppCompatCheckBox optionThree = ViewFinder.findView(id, rootView);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.panel;
      CardView panel = ViewFinder.findView(id, rootView);
      if (panel == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewFinder.findView(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.animationTop;
      LottieAnimationView animationTop = ViewFinder.findView(id, rootView);
      if (animationTop == null) {
        break missingId;
      }

      // The cover id is stored under the field name thumbnail, so renaming R.id.cover in the
      // layout breaks this lookup, not one named thumbnail.
      id = R.id.cover;
      ImageView thumbnail = ViewFinder.findView(id, rootView);
      if (thumbnail == null) {
        break missingId;
      }

      // pro1, pro2, content (held locally as panelView) and dropdownView must be present for bind
      // to succeed, but none of them becomes a field.
      id = R.id.pro1;
      ImageView pro1 = ViewFinder.findView(id, rootView);
      if (pro1 == null) {
        break missingId;
      }

      id = R.id.pro2;
      ImageView pro2 = ViewFinder.findView(id, rootView);
      if (pro2 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout panelView = ViewFinder.findView(id, rootView);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.animationBottom;
      LottieAnimationView animationBottom = ViewFinder.findView(id, rootView);
      if (animationBottom == null) {
        break missingId;
      }

      id = R.id.slider;
      AppCompatSeekBar slider = ViewFinder.findView(id, rootView);
      if (slider == null) {
        break missingId;
      }

      id = R.id.dropdown;
      MaterialAutoCompleteTextView dropdown = ViewFinder.findView(id, rootView);
      if (dropdown == null) {
        break missingId;
      }

      // Because dropdown is checked first, a layout missing both dropdown and dropdownView reports
      // dropdown in the exception.
      id = R.id.dropdownView;
      TextInputLayout dropdownView = ViewFinder.findView(id, rootView);
      if (dropdownView == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewFinder.findView(id, rootView);
      if (caption == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even though every id was found.
      return new AdCheckboxFormBinding((ConstraintLayout) rootView, adView, optionOne, optionTwo,
          optionThree, panel, icon, animationTop, thumbnail, animationBottom, slider, dropdown,
          caption);
    }
    // Example: if only slider is missing, every earlier lookup succeeds, id holds R.id.slider, and
    // the message names the slider resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
