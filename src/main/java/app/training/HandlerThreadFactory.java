package app.training;

import android.os.HandlerThread;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * kind picks the branch in transformPage and get. value is passed through.
 */
public final class HandlerThreadFactory implements ViewPager2.PageTransformer {
    public final int kind;
    public final int value;

    /**
     * Kind 0 is the training carousel's transformer: each page is shifted towards the centre by
     * value pixels per page of distance, so the neighbouring pages peek in at the sides.
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        switch (this.kind) {
            default:
                page.setTranslationX(-this.value * position);
                return;
        }
    }

    public Object get() {
        switch (this.kind) {
            case 3:
                // Only kind 3 gets the async adapter name. Every other kind gets the
                // queueing-thread name.
                return new HandlerThread("ExoPlayer:MediaCodecAsyncAdapter:" + this.value);
            default:
                return new HandlerThread("ExoPlayer:MediaCodecQueueingThread:" + this.value);
        }
    }

    /**
     * Argument order is swapped: the first argument is value and the second is kind.
     */
    public HandlerThreadFactory(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }
}
