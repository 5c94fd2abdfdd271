/*
 * Glide transformation that returns the given resource unchanged at any size; the shared INSTANCE
 * avoids creating copies.
 */
package app.transform;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public Resource transform(Context context, Resource resource, int width, int height) {
        return resource;
    }

    /**
     * Writes nothing into the digest, so it adds no bytes to the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
