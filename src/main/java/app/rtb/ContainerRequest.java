package app.rtb;

import com.ixtenix.inventory.api.core.AdUnits;

/**
 * The request a caller attaches to an ad container's load: the container tells it when the ad of
 * a provider is shown in the container and when it is hidden again.
 */
public interface ContainerRequest {
    void notifyShown(AdUnits adUnits, String adProviderId, boolean flag);

    void notifyHidden(AdUnits adUnits, String adProviderId, boolean flag);
}
