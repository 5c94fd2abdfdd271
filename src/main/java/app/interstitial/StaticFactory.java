package app.interstitial;

/**
 * A factory without dependencies that the app component hands to gallery.GalleryFactory as its
 * last provider. No file shows what it provides, so get() refuses.
 */
public final class StaticFactory implements dagger.internal.Factory {
    @Override
    public Object get() {
        throw new IllegalStateException("No file shows what StaticFactory provides");
    }
}
