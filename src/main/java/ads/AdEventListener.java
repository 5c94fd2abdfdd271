package ads;

import com.ixtenix.inventory.api.core.AdUnits;

import java.util.Map;

/**
 * Told of each step of an ad unit's ads: requested from a provider, loaded or failed, shown,
 * clicked and closed.
 */
public interface AdEventListener {
    void onAdRequested(AdUnits adUnits, String adProviderId, Map parameters);

    void onAdLoaded(AdUnits adUnits, String adProviderId, boolean fromCache);

    void onAdError(AdUnits adUnits, String adProviderId, String message);

    void onAdShown(AdUnits adUnits, String adProviderId);

    void onAdClicked(AdUnits adUnits, String adProviderId);

    void onAdClosed(AdUnits adUnits);
}
