/*
 * Filters only contexts whose verificationStatus equals PASSED. FAILED, any other value and null
 * all let the adapter through.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import compliance.VerificationStatus;

import adfilter.AdapterFilterContext;

public final class UnknownOrUnderAgeFilter implements AdapterFilter {
    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.UNKNOWN_OR_UNDER_AGE_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        return VerificationStatus.PASSED.equals(adapterFilterContext.verificationStatus);
    }

    @Override
    public String getReason() {
        return "unknown-or-under-age-failed";
    }
}
