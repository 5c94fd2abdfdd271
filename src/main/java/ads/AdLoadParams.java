/*
 * Groups the values for one ad load request into an object whose fields are final and set once in
 * the constructor: a request id, the AdLoader, a placement, a storage controller listener, a
 * rewarded flag and an AdType callback.
 */
package ads;

import ads.type.AdType;
import app.adcache.AdStorageController;

public final class AdLoadParams {
    public final AdLoader loader;
    public final int requestId;
    public final String placement;
    public final AdStorageController listener;
    public final boolean rewarded;
    public final AdType callback;

    public AdLoadParams(int requestId, AdLoader loader, String placement, AdStorageController listener, boolean rewarded, AdType callback) {
        this.requestId = requestId;
        this.loader = loader;
        this.placement = placement;
        this.listener = listener;
        this.rewarded = rewarded;
        this.callback = callback;
    }
}
