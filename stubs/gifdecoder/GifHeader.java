// Stand-in for Glide's GifHeader (R8's name gifdecoder.GifHeader), whose fields are package-private:
// the frame count and the frames.
package gifdecoder;

import java.util.ArrayList;
import java.util.List;

public class GifHeader {
    public int frameCount;
    public final List<GifFrame> frames = new ArrayList<>();
}
