package app.remoteconfig;

/**
 * Declares no members; AdSourceFetcher receives one from ConfigSourceProvider.
 */
public interface ConfigSource {

}
