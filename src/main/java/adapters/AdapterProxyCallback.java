package adapters;

import app.ads.api.AdEventListener;

/** What an ad adapter proxy tells of its ad: the ad events of {@link AdEventListener}. */
public interface AdapterProxyCallback extends AdEventListener {
}
