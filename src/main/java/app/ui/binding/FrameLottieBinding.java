/*
 * Binds a FrameLayout root holding a LottieAnimationView and a ViewPager2 pager. bind resolves
 * animation first and then pager. It throws a NullPointerException naming the first ID it cannot
 * find. Otherwise it casts the root to FrameLayout and stores all three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import app.R;
import util.ViewFinder;

public final class FrameLottieBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ViewPager2 pager;

  public FrameLottieBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.animation = animation;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLottieBinding bind(@NonNull View rootView) {
    // After a break, id still names the failed lookup. If animation is found but pager is not, the
    // message carries the resource name of R.id.pager.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewFinder.findChildViewById(R.id.animation, rootView);
      if (animation == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewFinder.findChildViewById(R.id.pager, rootView);
      if (pager == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or the cast throws ClassCastException.
      return new FrameLottieBinding((FrameLayout) rootView, animation, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
