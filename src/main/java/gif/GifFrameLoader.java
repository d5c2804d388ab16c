/*
 * Plays a GIF by decoding one frame at a time through Glide into DelayTarget objects and handing
 * each finished frame to registered GifDrawables on the main thread. scheduleNextFrame advances
 * the decoder's frame pointer and starts a bitmap request. showFrame swaps the displayed frame,
 * invalidates or stops each drawable, then schedules again, so the two form a loop while isRunning
 * is set. scheduleNextFrame starts nothing while isLoadPending is set, and a frame that arrives
 * while stopped is parked in pendingFrame.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import gifdecoder.GifDecoder;
import gifdecoder.GifFrame;
import gifdecoder.GifHeader;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

import app.transform.IdentityTransformation;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;

public final class GifFrameLoader {
    public final Handler handler;
    public final BitmapPool bitmapPool;
    public Bitmap firstFrame;
    public int bitmapSize;
    public final ArrayList callbacks;
    public RequestBuilder requestBuilder;
    public DelayTarget currentFrame;
    public boolean isCleared;
    public DelayTarget nextFrame;
    /**
     * A frame that arrived while stopped; the next scheduleNextFrame shows it instead of starting
     * a new decode.
     */
    public DelayTarget pendingFrame;
    public final GifDecoder decoder;
    public int height;
    public boolean isLoadPending;
    public boolean isRunning;
    public final RequestManager requestManager;

    public int width;

    public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height, Bitmap bitmap) {
        BitmapPool pool = glide.getBitmapPool();
        RequestManager requestManager = Glide.with(glide.getContext());
        RequestManager requestManager2 = Glide.with(glide.getContext());
        requestManager2.getClass();

        RequestBuilder builder = requestManager2.asBitmap();
        // Every frame is decoded fresh on the animation thread pool, with no disk or memory
        // caching, sized to the given width and height.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).useAnimationPool(true).skipMemoryCache(true);

        this.callbacks = new ArrayList();

        this.requestManager = requestManager;

        Handler handler = new Handler(Looper.getMainLooper(), new FrameLoaderCallback(this, 0));
        this.bitmapPool = pool;
        this.handler = handler;
        this.requestBuilder = builder.apply(options.override(width, height));
        this.decoder = gifDecoder;
        // Applying the identity transformation also records firstFrame and replaces width and
        // height with the bitmap's own size.
        setFrameTransformation(IdentityTransformation.INSTANCE, bitmap);
    }

    public final void scheduleNextFrame() {
        if (isRunning && !this.isLoadPending) {
            DelayTarget pendingFrame =
                    this.pendingFrame;
            // A parked frame is shown without a new request; showFrame then calls back into this
            // method to continue the loop.
            if (pendingFrame != null) {
                this.pendingFrame = null;
                showFrame(pendingFrame);
                return;
            }
            this.isLoadPending = true;
            GifDecoder gifDecoder = this.decoder;
            GifHeader header = gifDecoder.header;
            int frameCount = header.frameCount;
            int framePointer;
            int delay;
            // Delay of the current frame, -1 when the pointer is out of range.
            if (frameCount > 0 && (framePointer = gifDecoder.framePointer) >= 0) {
                delay = framePointer >= 0 && framePointer < frameCount
                        ? ((GifFrame) header.frames.get(framePointer)).delay : -1;
            } else {
                delay = 0;
            }
            // The target time uses the delay of the frame being left, read before the pointer
            // moves. Example: pointer 1 with delay 100 at uptime 5000 gives 5100.
            long uptimeMillis = SystemClock.uptimeMillis() + delay;
            // Wraps to zero after the last frame: with 4 frames, pointer 3 becomes 0.
            int frameIndex = gifDecoder.framePointer = (gifDecoder.framePointer + 1) % gifDecoder.header.frameCount;
            this.nextFrame = new DelayTarget(this.handler,
                    frameIndex, uptimeMillis);

            RequestBuilder builder = this.requestBuilder;

            // A random signature keeps each frame request distinct.
            double random = Math.random();

            RequestBuilder request = builder.apply((RequestOptions) new RequestOptions().signature
                    (new ObjectKey(random))).load(gifDecoder);
            request.into(this.nextFrame);
        }
    }

    public final void showFrame(DelayTarget frame) {

        this.isLoadPending = false;
        // Once cleared, a finished frame is never displayed; it goes to the handler with message
        // code 2.
        if (this.isCleared) {
            this.handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        if (!this.isRunning) {
            this.pendingFrame = frame;
            return;
        }
        // A target with no resource is not displayed, but the loop still continues through
        // scheduleNextFrame below.
        if
        (frame.resource != null) {
            // The initial bitmap is needed only until a decoded frame replaces it, so it goes back
            // to the pool the first time this runs.
            Bitmap bitmap = this.firstFrame;
            if (bitmap != null) {
                this.bitmapPool.put(bitmap);
                this.firstFrame = null;
            }
            DelayTarget previousFrame = this.currentFrame;
            this.currentFrame = frame;
            ArrayList callbackList = this.callbacks;
            // Walking from the last index down means an entry removed during the loop does not
            // shift entries not yet visited.
            for (int i = callbackList.size() - 1; i >= 0; i--) {
                GifDrawable drawable = (GifDrawable) ((FrameCallback) callbackList.get(i));
                Drawable.Callback callback = drawable.getCallback();
                Drawable.Callback inCallback = callback;
                // Climbs through nested Drawable callbacks to the outermost non-Drawable one; a
                // null end means nothing hosts the drawable, so it is stopped instead of counted.
                while (true) {
                    boolean temp = inCallback instanceof Drawable;
                    if (temp) {
                        inCallback = ((Drawable) inCallback).getCallback();
                    } else {
                        if (inCallback == null) {
                            drawable.stop();
                            drawable.invalidateSelf();
                        } else {
                            drawable.invalidateSelf();
                            GifFrameLoader loader = (GifFrameLoader) drawable.state.frameLoader;
                            DelayTarget loaderFrame = loader.currentFrame;
                            // A loop is counted when the shown frame is the last one. Example:
                            // with frameCount 5 and index 4, loopCount increments; a maxLoopCount
                            // of 2 stops the drawable on the second such pass, while -1 never
                            // stops it.
                            if ((loaderFrame != null ? loaderFrame.index : -1) == loader.decoder.header.frameCount - 1) {
                                drawable.loopCount++;
                            }
                            int maxLoopCount = drawable.maxLoopCount;
                            if (maxLoopCount != -1 && drawable.loopCount >= maxLoopCount) {
                                drawable.stop();
                            }
                        }
                        break;
                    }
                }
            }
            // The replaced frame is handed to the handler with code 2 only after every callback
            // has moved to the new frame.
            if (previousFrame != null) {
                this.handler.obtainMessage(2, previousFrame).sendToTarget();
            }
        }
        scheduleNextFrame();
    }

    public final void setFrameTransformation(Transformation transformation, Bitmap bitmap) {
        Preconditions.checkNotNull(transformation, "Argument must not be null");
        Preconditions.checkNotNull(bitmap, "Argument must not be null");
        this.firstFrame = bitmap;
        // Each call layers a transform onto the existing builder's options rather than starting
        // from fresh options.
        this.requestBuilder =
                this.requestBuilder.apply(new RequestOptions().transform(transformation));
        this.bitmapSize = Util.getBitmapByteSize(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
