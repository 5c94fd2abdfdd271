/*
 * Decides per ad network from the compliance repository's regulation status, with one exception
 * that always lets the adapter through.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import app.ads.loader.AppServices;
import ads.config.ComplianceRepository;
import ads.config.ConsentSource;

import compliance.VerificationStatus;

import adfilter.AdapterFilterContext;

public final class OptoutFilter implements AdapterFilter {
    /**
     * No constructor sets this field. It must be assigned before shouldFilter runs, which
     * dereferences it.
     */
    public AppServices consentConfig;

    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.OPTOUT_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        ConsentSource consentSource = this.consentConfig.consentSource;
        // If the context's own verification is not PASSED but the repository's consent state is
        // PASSED, the adapter passes. In every other case, a true regulation status filters.
        if (!VerificationStatus.PASSED.equals(adapterFilterContext.verificationStatus) && ((ComplianceRepository) consentSource).getConsentState().equals(VerificationStatus.PASSED)) {
            return false;
        }
        return ((ComplianceRepository) consentSource).getRegulationStatus(adapterFilterContext.adNetwork).status;
    }

    @Override
    public String getReason() {
        return "optout-not-enabled";
    }
}
