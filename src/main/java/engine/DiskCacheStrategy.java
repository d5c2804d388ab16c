package engine;

/** R8's name for Glide's DiskCacheStrategy: the strategies the GIF frame loader asks for. */
public final class DiskCacheStrategy {
    public static final com.bumptech.glide.load.engine.DiskCacheStrategy NONE =
            com.bumptech.glide.load.engine.DiskCacheStrategy.NONE;

    private DiskCacheStrategy() {
    }
}
