/*
 * Filters every context whose verificationStatus is not FAILED, null included. Only a FAILED
 * verification lets the adapter through.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import compliance.VerificationStatus;

import adfilter.AdapterFilterContext;

public final class UnderAgeFilter implements AdapterFilter {
    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.UNDER_AGE_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        return !VerificationStatus.FAILED.equals(adapterFilterContext.verificationStatus);
    }

    @Override
    public String getReason() {
        return "under-age-failed";
    }
}
