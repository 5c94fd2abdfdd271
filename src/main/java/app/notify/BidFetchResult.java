package app.notify;

import app.ads.errors.AdLoadError;

import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.RtbResponseBody;

/**
 * The outcome of one RTB bid request: the parsed response when an endpoint answered with a bid,
 * otherwise the error that ended the request.
 */
public final class BidFetchResult {
    public RtbResponseBody response;
    public AdLoadError error;

    public BidFetchResult() {
    }

    public BidFetchResult(AdLoadError error) {
        this.error = error;
    }
}
