package app.training;

import S0.J_2;
import S0.K_2;

import android.os.HandlerThread;

/**
 * kind picks the branch in invoke and get. value is passed through.
 */
public final class HandlerThreadFactory implements z2.i_2, V0.h_2, h5.p_2 {
    public final int kind;
    public final int value;

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((J_2) obj).s(this.value);
                return;
            default:
                {
                    c1.i_2 listener = (c1.i_2) obj;
                    int value = this.value;
                    if (value == 1) {
                        // u is set only for value 1. Other values leave u as it was.
                        listener.u = true;
                    }
                    listener.k = value;
                    return;
                }
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 3:
                // Only kind 3 gets the async adapter name. Every other kind gets the
                // queueing-thread name.
                return new HandlerThread(g1.b_2.f(this.value, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(g1.b_2.f(this.value, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }

    /**
     * Argument order is swapped: the first argument is value and the second is kind.
     */
    public HandlerThreadFactory(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    public HandlerThreadFactory(c1.a_2 source, int i, K_2 first, K_2 second) {
        this.kind = 2;
        this.value = i;
    }
}
