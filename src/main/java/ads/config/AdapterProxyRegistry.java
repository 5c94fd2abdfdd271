/*
 * Stores adapter proxy factories in one map per supported ad type, each keyed by a pair of network
 * name and implementation name. registerAdapterProxy picks the map from the factory's own ad type
 * and puts the factory there. getAdapterProxy rebuilds the same pair from its arguments and reads
 * the map for the given type. proxiesFor is the single place that turns an ad type into its map,
 * so both calls agree on where a factory lives.
 */
package ads.config;

import app.ads.api.AdProviderFactory;
import ads.type.AdType;
import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// Registry of adapter proxy providers, kept per ad type and keyed by SDK key and implementation
public final class AdapterProxyRegistry implements AdProviderService {

    public final HashMap bannerProxies = new HashMap<>();
    public final HashMap interstitialProxies = new HashMap<>();
    public final HashMap rewardedProxies = new HashMap<>();
    public final HashMap nativeProxies = new HashMap<>();
    public final HashMap appOpenProxies = new HashMap<>();
    public final HashMap mrecProxies = new HashMap<>();
    public final HashMap inlineProxies = new HashMap<>();
    public final HashMap rewardedInterstitialProxies = new HashMap<>();
    public final HashMap testProxies = new HashMap<>();

    public AdapterProxyRegistry() {
        new ArrayList<>();
    }

    public final void registerAdapterProxy(AdProviderFactory adapterProxyProvider) {
        Intrinsics.checkNotNullParameter(adapterProxyProvider, "adapterProxyProvider");
        
        // A second factory with the same pair and ad type replaces the first, since put
        // overwrites.
        Pair<String, String> key = new Pair<>(adapterProxyProvider.getNetworkName(), adapterProxyProvider.getName());
        HashMap proxies = proxiesFor(adapterProxyProvider.getAdType());
        proxies.put(key, adapterProxyProvider);
    }

    public final AdProviderFactory getAdapterProxy(String sdkKey, AdType adTypes, String implementation) {
        Intrinsics.checkNotNullParameter(sdkKey, "sdkKey");
        Intrinsics.checkNotNullParameter(adTypes, "adTypes");
        Intrinsics.checkNotNullParameter(implementation, "implementation");
        
        // The pair must follow the registration order, network first; a pair never registered
        // gives null.
        Pair<String, String> key = new Pair<>(sdkKey, implementation);
        return (AdProviderFactory) proxiesFor(adTypes).get(key);
    }

    // Selects the proxy map by the ad type's ordinal
    public final HashMap<Pair<String, String>, AdProviderFactory> proxiesFor(AdType type) {
        // Ordinals 6 and 9, and any above 10, have no map and throw. Adding or reordering AdType
        // constants changes which map each ordinal reaches.
        switch (type.ordinal()) {
            case 0:
                return bannerProxies;
            case 1:
                return interstitialProxies;
            case 2:
                return rewardedProxies;
            case 3:
                return nativeProxies;
            case 4:
                return mrecProxies;
            case 5:
                return appOpenProxies;
            case 7:
                return inlineProxies;
            case 8:
                return rewardedInterstitialProxies;
            case 10:
                return testProxies;
            default:
                throw new UnsupportedOperationException("Unrecognized ad type ".concat(type.label));
        }
    }
}
