package app.service;

/**
 * The networking service that the SDK offers to outside parts (ads, promo): RestApiClient runs
 * their requests against any URL.
 */
public interface ExternalNetworkingService {
}
