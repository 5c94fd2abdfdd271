/*
 * Blocks further loads once an adapter has loaded as many times as its cap allows.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import adfilter.AdapterFilterContext;

public final class LoadCapFilter implements AdapterFilter {
    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.HAS_CAP;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        int loadCap = adapterFilterContext.loadCap;
        boolean capReached = true;
        // A count or cap of zero or below never filters, so a non-positive cap means no limit.
        // With cap 3, loaded 3 filters, while loaded 2 or cap 0 does not.
        if (adapterFilterContext.loadedCount <= 0 || loadCap <= 0 || adapterFilterContext.loadedCount < loadCap) {
            capReached = false;
        }
        return capReached;
    }

    @Override
    public String getReason() {
        return "load-cap-reached";
    }
}
