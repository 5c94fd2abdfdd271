/*
 * Filters once storedCount reaches storageLimit. With limit 2, stored 2 filters and stored 1
 * passes. A limit of 0 filters even when nothing is stored.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import adfilter.AdapterFilterContext;

public final class StorageFilter implements AdapterFilter {
    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.STORAGE_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        return adapterFilterContext.storedCount >= adapterFilterContext.storageLimit;
    }

    @Override
    public String getReason() {
        return "already-in-storage";
    }
}
