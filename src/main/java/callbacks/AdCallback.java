package callbacks;

import com.ixtenix.inventory.api.core.AdUnits;

/**
 * Hears an ad unit's load request, posted on the main thread once per shared flag, and its
 * completion.
 */
public interface AdCallback {
    void onLoadRequested(AdUnits adUnits);

    void onLoadCompleted(AdUnits adUnits);
}
