/*
 * Filters any adapter while the injected network monitor reports no connectivity. The reason is
 * always "no-connection".
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import app.connectivity.ConnectivityObserver;
import app.connectivity.NetworkMonitor;

import adfilter.AdapterFilterContext;

public final class ConnectionFilter implements AdapterFilter {
    public final ConnectivityObserver connectionState;

    public ConnectionFilter(ConnectivityObserver connectivityObserver) {
        this.connectionState = connectivityObserver;
    }

    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.CONNECTION_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        // The context is ignored, so only the current connectivity snapshot counts. The observer
        // must be a NetworkMonitor, or this cast throws.
        return !((NetworkMonitor) this.connectionState).getConnectivityState().isConnected;
    }

    @Override
    public String getReason() {
        return "no-connection";
    }
}
