// Stand-in for Glide's package-private GifFrame (R8's name gifdecoder.GifFrame): a frame's delay in ms.
package gifdecoder;

public class GifFrame {
    public int delay;
}
