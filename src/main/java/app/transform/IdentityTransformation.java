/*
 * Glide transformation that hands back every resource as it is.
 */
package app.transform;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();
    
    /**
     * Writes nothing to the digest, so it adds nothing to cache keys.
     */
    @Override 
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
    
    @Override 
    public final Resource transform(Context context, Resource resource, int n, int n2) {
        // Returns the same resource; the target width and height are ignored.
        return resource;
    }
}
