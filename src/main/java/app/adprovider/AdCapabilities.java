package app.adprovider;

/**
 * What an adapter's ad network supports: caching its ads and reloading them. Both hold until an
 * adapter turns one off for its network.
 */
public final class AdCapabilities {
    public boolean supportsCaching = true;
    public boolean supportsReload = true;
}
