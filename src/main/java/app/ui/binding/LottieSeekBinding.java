/*
 * Gives typed access to a layout rooted in a ConstraintLayout with a preview image, a Lottie
 * animation, a seek bar and a title. inflate builds R.layout.lottie_seek, optionally adds it to a
 * parent, and passes it to bind. bind checks five ids in order and throws with the first missing
 * one's resource name. On success the root and four views are stored, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import util.ViewFinder;

public final class LottieSeekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView title;

  public LottieSeekBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView preview,
      @NonNull LottieAnimationView animation, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.preview = preview;
    this.animation = animation;
    this.seekBar = seekBar;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieSeekBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater for layout params, but with attachToRoot set to false,
    // so adding to the parent is left to the next step.
    View root = inflater.inflate(R.layout.lottie_seek, parent, false);
    // A null parent with attachToParent set to true makes parent.addView throw
    // NullPointerException. Because adding comes before bind, a missing id throws after the view
    // is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieSeekBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // background must exist for bind to succeed, but it is not stored.
      id = R.id.background;
      ImageView background = ViewFinder.findView(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewFinder.findView(id, rootView);
      if (preview == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewFinder.findView(id, rootView);
      if (animation == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewFinder.findView(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findView(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. inflate relies on R.layout.lottie_seek having
      // one.
      return new LottieSeekBinding((ConstraintLayout) rootView, preview, animation, seekBar, title);
    }
    // id holds the first id whose lookup returned null, for example R.id.seekBar if the
    // background, preview and animation were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
