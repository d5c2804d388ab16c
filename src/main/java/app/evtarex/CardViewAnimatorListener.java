/*
 * Animator listener that restores a card view's scale when its animation is cancelled. The mode
 * given at construction picks the axis: 0 resets scaleX and any other value resets scaleY. The
 * start, end and repeat callbacks do nothing, so an animation that finishes normally leaves the
 * card at its final animated scale.
 */
package app.evtarex;

import android.animation.Animator;

import androidx.cardview.widget.CardView;

public final class CardViewAnimatorListener implements Animator.AnimatorListener {

    /**
     * Axis selector read only by onAnimationCancel; mode 1 and mode 2, for example, both act on
     * the Y axis.
     */
    public final int mode;

    public final CardView cardView;

    public CardViewAnimatorListener(CardView cardView, int i) {
        this.mode = i;
        this.cardView = cardView;
    }

    private final void onScaleXEnd(Animator animator) {
    }

    private final void onScaleXRepeat(Animator animator) {
    }

    private final void onScaleXStart(Animator animator) {
    }

    private final void onScaleYEnd(Animator animator) {
    }

    private final void onScaleYRepeat(Animator animator) {
    }

    private final void onScaleYStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                this.cardView.setScaleX(1.0f);
                break;
            default:
                this.cardView.setScaleY(1.0f);
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        int i = this.mode;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
    }
}
