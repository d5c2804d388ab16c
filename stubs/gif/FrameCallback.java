// Stand-in for Glide's GifFrameLoader.FrameCallback: told when a new frame is shown.
package gif;

public interface FrameCallback {
    void onFrameReady();
}
