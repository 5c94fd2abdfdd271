package app.ui2;

/**
 * A finished image load of a promo page: the page (host), the image view it went into, and
 * whether it was only the preview.
 */
public final class ImageLoadTask {
    public Object host;
    public Object imageView;
    public boolean preview;
}
