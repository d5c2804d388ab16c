// Stand-in for Glide's GifDrawable as gif/GifFrameLoader reads it (its state, loop count and maximum
// are private in Glide): the drawable a GIF's frames are shown in. Nothing in the app creates one.
package gif;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class GifDrawable extends Drawable implements FrameCallback, Animatable {
    public GifState state;
    public int loopCount;
    public int maxLoopCount = -1;

    /** The drawable's shared state: its frame loader. */
    public static final class GifState {
        public Object frameLoader;
    }
}
