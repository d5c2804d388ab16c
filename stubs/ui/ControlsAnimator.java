package ui;

import android.animation.ValueAnimator;

/**
 * Stand-in for media3's PlayerControlViewLayoutManager (R8's name ControlsAnimator), a package-private class: the
 * overflow bar's show and hide animators (R8's names rewindAnimator, fastForwardAnimator) and its hide timers.
 * Nothing in the app creates it.
 */
public class ControlsAnimator {
    public ValueAnimator rewindAnimator;
    public ValueAnimator fastForwardAnimator;

    /** resetHideCallbacks: the hide timers it restarts are the layout manager's own state. */
    public void onInteraction() {
        throw new UnsupportedOperationException("not part of this app");
    }
}
