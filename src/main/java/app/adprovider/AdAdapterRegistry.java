package app.adprovider;

/**
 * The ad adapters that the ad-unit controllers take (the ad graph's provider collection makes it).
 * No caller reads a member of it, so it carries none.
 */
public interface AdAdapterRegistry {
}
