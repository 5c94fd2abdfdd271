package app.adprovider;

/**
 * An adapter's unit options. They start enabled; the banner units (BaseAdUnit) turn them off.
 * No file reads them.
 */
public final class AdOptions {
    public boolean enabled = true;
}
