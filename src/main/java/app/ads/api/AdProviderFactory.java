/*
 * Builds ad providers from property maps, and reports the network name, ad type and enabled flag.
 */
package app.ads.api;

import ads.type.AdType;

import java.util.Map;

public interface AdProviderFactory {

    AdProvider create(Map providerProperties, Map providerId, boolean shouldDebug);

    String getName();

    boolean isEnabled();

    String getNetworkName();

    AdType getAdType();
}
