/*
 * Lets Glide decode animated GIFs from an InputStream. handles sniffs the header and accepts only
 * GIF data. decode reads the whole stream into memory and passes the bytes to a ByteBuffer-based
 * GIF decoder.
 */
package gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements ResourceDecoder {
  public final ArrayList parsers;
  public final ByteBufferGifDecoder gifDecoder;
  public final ArrayPool byteArrayPool;

  public StreamGifDecoder(ArrayList parsers, ByteBufferGifDecoder gifDecoder, ArrayPool byteArrayPool) {
    this.parsers = parsers;
    this.gifDecoder = gifDecoder;
    this.byteArrayPool = byteArrayPool;
  }

  /**
   * Returns false without reading the stream when animation is disabled. Otherwise the registered
   * header parsers classify the stream, using the array pool for scratch buffers.
   */
  @Override
  public final boolean handles(Object source, Options options) throws IOException {
    InputStream inputStream = (InputStream) source;

    if ((Boolean) options.get(GifOptions.DISABLE_ANIMATION)) {
      return false;
    }

    return ImageHeaderParserUtils.getType(this.parsers,
        inputStream, this.byteArrayPool) == ImageType.GIF;
  }

  @Override
  public final Resource decode(Object source, int width, int height, Options options) {
    byte[] bytes;
    InputStream inputStream = (InputStream) source;
    ByteArrayOutputStream byteArrayOutputStream =
        new ByteArrayOutputStream(16384);
    try {
      // Copies in 16 KiB chunks; read returns the count actually filled, so only that prefix is
      // written, and -1 marks the end of the stream.
      byte[] buffer = new byte[16384];

      while (true) {
        int read = inputStream.read(buffer);
        if (read == -1) {
          break;
        }
        byteArrayOutputStream.write(buffer, 0, read);
      }
      byteArrayOutputStream.flush();

      bytes = byteArrayOutputStream.toByteArray();
    } catch (IOException e) {
      if (Log.isLoggable("StreamGifDecoder", 5)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      bytes = null;
    }
    // A read failure yields a null resource rather than an exception, after a warning logged only
    // when level 5 (Log.WARN) is enabled for the tag.
    if (bytes == null) {
      return null;
    }
    return this.gifDecoder.decode(
        ByteBuffer.wrap(bytes), width, height, options);
  }
}
