/*
 * Declares two Glide in-memory options for GIF loading, each with a default value.
 */
package gif;

public abstract class GifOptions {
  public static final com.bumptech.glide.load.Option DECODE_FORMAT =
      com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", com.bumptech.glide.load.DecodeFormat.DEFAULT);

  /**
   * StreamGifDecoder.handles declines every source while this is true.
   */
  public static final com.bumptech.glide.load.Option DISABLE_ANIMATION =
      com.bumptech.glide.load.Option.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
