package app.adprovider;

/**
 * What an ad presenter is shown an ad for and hands on to its provider's ad view: the ad container
 * passes itself. No caller reads a member of it, so it carries none.
 */
public interface ProviderConfig {
}
