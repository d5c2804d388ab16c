/*
 * Holds the play screen's views: the play icon and sound label, the panel, timer text, three
 * switches, volume seek bar, dropdown, caption, ad view, start countdown text and lock icon.
 * inflate creates fragment_pet_sound detached, adds it to the parent only when asked, and calls
 * bind. bind looks up the thirteen children one after another through ViewFinder and throws on the
 * first missing one, so the constructor never receives null from it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.norletor.dogtranslatorviews.R;

import util.ViewFinder;

/**
 * Binding of the play screen layout fragment_pet_sound (hold panel, switches, volume, timer).
 */
public final class FragmentPetSoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlaySound;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final CardView panel;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final SwitchMaterial switch1;

  @NonNull
  public final SwitchMaterial switch2;

  @NonNull
  public final SwitchMaterial switch3;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final TextView caption;

  /**
   * The ad slot is a required view: a layout without adView cannot be bound at all.
   */
  @NonNull
  public final HakiAdView adView;

  /** "Starts in Ns" while a start timer counts down. */
  @NonNull
  public final TextView tvSoundTimer;

  /** Shown on the panel while the sound is locked. */
  @NonNull
  public final AppCompatImageView ivLock;

  /**
   * Parameters follow bind's lookup order, and the constructor stores them without checks; only
   * bind guarantees they are non-null.
   */
  public FragmentPetSoundBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlaySound, @NonNull TextView tvSound, @NonNull CardView panel,
      @NonNull TextView tvTimer, @NonNull SwitchMaterial switch1, @NonNull SwitchMaterial switch2,
      @NonNull SwitchMaterial switch3, @NonNull AppCompatSeekBar seekBar,
      @NonNull MaterialAutoCompleteTextView dropdown, @NonNull TextView caption,
      @NonNull HakiAdView adView, @NonNull TextView tvSoundTimer,
      @NonNull AppCompatImageView ivLock) {
    this.rootView = rootView;
    this.ivPlaySound = ivPlaySound;
    this.tvSound = tvSound;
    this.panel = panel;
    this.tvTimer = tvTimer;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.seekBar = seekBar;
    this.dropdown = dropdown;
    this.caption = caption;
    this.adView = adView;
    this.tvSoundTimer = tvSoundTimer;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the LinearLayout root itself, which bind casts; parent,
    // if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_pet_sound, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetSoundBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share one exit: each null result breaks out with id still set to the id
    // being looked up.
    missingId: {
      id = R.id.ivPlaySound;
      AppCompatImageView ivPlaySound = ViewFinder.findChildViewById(id, rootView);
      if (ivPlaySound == null) {
        break missingId;
      }

      id = R.id.tvSound;
      TextView tvSound = ViewFinder.findChildViewById(id, rootView);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.panel;
      CardView panel = ViewFinder.findChildViewById(id, rootView);
      if (panel == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewFinder.findChildViewById(id, rootView);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchMaterial switch1 = ViewFinder.findChildViewById(id, rootView);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchMaterial switch2 = ViewFinder.findChildViewById(id, rootView);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      SwitchMaterial switch3 = ViewFinder.findChildViewById(id, rootView);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewFinder.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.dropdown;
      MaterialAutoCompleteTextView dropdown = ViewFinder.findChildViewById(id, rootView);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewFinder.findChildViewById(id, rootView);
      if (caption == null) {
        break missingId;
      }

      // adView and the two views after it are looked up last, so a layout missing several views
      // reports the earliest in this order, for example tvTimer before adView.
      id = R.id.adView;
      HakiAdView adView = ViewFinder.findChildViewById(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.tvSoundTimer;
      TextView tvSoundTimer = ViewFinder.findChildViewById(id, rootView);
      if (tvSoundTimer == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewFinder.findChildViewById(id, rootView);
      if (ivLock == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen children were found; a root that is not a
      // LinearLayout then fails with ClassCastException.
      return new FragmentPetSoundBinding((LinearLayout) rootView, ivPlaySound, tvSound, panel,
          tvTimer, switch1, switch2, switch3, seekBar, dropdown, caption, adView, tvSoundTimer,
          ivLock);
    }
    // Example: if the layout lacks ivLock, every earlier lookup succeeds, id ends as R.id.ivLock,
    // and the message is the prefix followed by its package:id/ivLock name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
