/*
 * Filters every context whose verificationStatus is anything other than PASSED, null included,
 * because equals is called on the constant.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import compliance.VerificationStatus;

import adfilter.AdapterFilterContext;

public final class OverAgeFilter implements AdapterFilter {
    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.OVER_AGE_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        return !VerificationStatus.PASSED.equals(adapterFilterContext.verificationStatus);
    }

    @Override
    public String getReason() {
        return "over-age-failed";
    }
}
