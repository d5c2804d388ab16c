// Stand-in for Glide's GifFrameLoader.FrameLoaderCallback (package-private): what 1 shows a loaded
// frame, what 2 clears a frame that is no longer shown.
package gif;

import android.os.Handler;
import android.os.Message;

public final class FrameLoaderCallback implements Handler.Callback {
    private final GifFrameLoader loader;

    public FrameLoaderCallback(GifFrameLoader loader, int kind) {
        this.loader = loader;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            loader.showFrame((DelayTarget) msg.obj);
            return true;
        }
        if (msg.what == 2) {
            loader.requestManager.clear((DelayTarget) msg.obj);
        }
        return false;
    }
}
