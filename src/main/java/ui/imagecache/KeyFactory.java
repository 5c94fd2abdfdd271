package ui.imagecache;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link ImageCacheKey}; it holds nothing of its own.
 */
public final class KeyFactory {
    public KeyFactory(DefaultConstructorMarker marker) {
    }
}
