/*
 * Declares Coil Extras keys with their default values, plus thin wrappers over Coil's Android
 * request helpers; every key is created with new, so keys with equal defaults are still distinct
 * objects.
 */
package app.imageloader;

import android.graphics.Bitmap;

import coil3.Extras;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import coil3.request.Options;
import coil3.transform.Transformation;

public abstract class RequestKeys {
    public static final Extras.Key fetcherFactoryKey = new Extras.Key(kotlin.collections.EmptyList.INSTANCE);
    public static final Extras.Key decoderKey = new Extras.Key(coil3.transition.Transition.Factory.NONE);
    public static final Extras.Key bitmapConfigKey = new Extras.Key(M.x_2.b);
    /**
     * Defaults to null, as does emptyKey, so a lookup that falls back to the default gets null.
     */
    public static final Extras.Key nullKey = new Extras.Key(null);
    public static final Extras.Key enabledKey;
    public static final Extras.Key emptyKey;
    public static final Extras.Key enabledCopyKey;
    public static final Extras.Key enabledSecondKey;
    public static final Extras.Key disabledKey;

    static {
        Boolean enabled;
        // The same TRUE object becomes the default of enabledKey, enabledCopyKey and
        // enabledSecondKey.
        enabledKey = new Extras.Key(enabled = Boolean.TRUE);
        emptyKey = new Extras.Key(null);
        enabledCopyKey = new Extras.Key(enabled);
        enabledSecondKey = new Extras.Key(enabled);
        disabledKey = new Extras.Key(Boolean.FALSE);
    }

    public static final Bitmap.Config getBitmapConfig(Options options) {
        // Reads the bitmap config from the options by delegating to Coil's Android extension.
        return ImageRequests_androidKt.getBitmapConfig(options);
    }

    /**
     * Sets the request's transformations through coil, which also adds their cache keys to the
     * memory cache key.
     */
    public static final void setTransformations(ImageRequest.Builder builder, Transformation... transformations) {
        ImageRequests_androidKt.transformations(builder, transformations);
    }
}
