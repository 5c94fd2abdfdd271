/*
 * Never filters: shouldFilter returns false for every context. The fixed reason
 * "hb-data-not-loaded" is therefore returned only if a caller asks for it anyway.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import adfilter.AdapterFilterContext;

public final class HbDataFilter implements AdapterFilter {
    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.HB_DATA_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        return false;
    }

    @Override
    public String getReason() {
        return "hb-data-not-loaded";
    }
}
