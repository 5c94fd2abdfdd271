/*
 * Marker subtype of AdProvider for rewarded ads; it adds no methods.
 */
package app.ads.api;

public interface RewardAdProvider extends AdProvider {
}
