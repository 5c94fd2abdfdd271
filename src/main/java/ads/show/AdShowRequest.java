package ads.show;

import app.adprovider.AdAdapter;

/**
 * A request to show the ad of one provider.
 */
public final class AdShowRequest {
    public AdAdapter provider;
}
