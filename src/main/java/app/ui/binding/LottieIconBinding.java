/*
 * Binds a ConstraintLayout root that holds start and end icons and a Lottie animation. bind looks
 * up iconEnd, iconStart and then iconAnimation. It throws a NullPointerException naming the first
 * ID that is absent, and otherwise casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.R;
import util.ViewFinder;

public final class LottieIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  /**
   * The parameter order is iconEnd, iconStart, animation, which matches the lookup order in bind
   * rather than the field order. Both icons are ImageView, so swapping them would still compile.
   */
  public LottieIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconEnd,
      @NonNull ImageView iconStart, @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.animation = animation;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconEnd;
      ImageView iconEnd = ViewFinder.findChildViewById(R.id.iconEnd, rootView);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewFinder.findChildViewById(R.id.iconStart, rootView);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconAnimation;
      // The animation field is filled from R.id.iconAnimation.
      LottieAnimationView animation = ViewFinder.findChildViewById(R.id.iconAnimation, rootView);
      if (animation == null) {
        break missingId;
      }

      return new LottieIconBinding((ConstraintLayout) rootView, iconEnd, iconStart, animation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
