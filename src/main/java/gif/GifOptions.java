package gif;

public abstract class GifOptions {
  public static final load.Option DECODE_FORMAT =
      load.Option.create(load.DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

  /**
   * When true, StreamGifDecoder declines the source in handles().
   */
  public static final load.Option DISABLE_ANIMATION =
      load.Option.create(
          Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
