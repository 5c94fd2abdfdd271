package mediation;

import adapters.AdapterProxyCallback;

/**
 * An ad network adapter's stand-in within the mediation: the adapter's events go on to
 * adapterProxyCallback, which is null until a load sets it.
 */
public final class AdapterProxy {
    public AdapterProxyCallback adapterProxyCallback;

    public static AdapterProxyCallback access$getAdapterProxyCallback$p(AdapterProxy proxy) {
        return proxy.adapterProxyCallback;
    }
}
