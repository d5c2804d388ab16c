// Stand-in for Glide's GIF decoder (R8's name gifdecoder.GifDecoder) as gif/GifFrameLoader reads it:
// its parsed header and the index of the frame to decode next, which Glide keeps package-private.
// Nothing in the app creates a GifFrameLoader.
package gifdecoder;

public class GifDecoder {
    public GifHeader header = new GifHeader();
    public int framePointer = -1;
}
