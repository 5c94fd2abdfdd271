/*
 * Asks the compliance repository for the regulation status of the context's ad network. It filters
 * when that status is false.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import app.ads.loader.AppServices;
import ads.config.ComplianceRepository;
import app.ads.result.ComplianceResult;

import adfilter.AdapterFilterContext;

public final class IbaFilter implements AdapterFilter {
    public String reason;
    /**
     * consentSource must be a ComplianceRepository, or shouldFilter throws ClassCastException.
     */
    public final AppServices consentConfig;

    public IbaFilter(AppServices appServices) {
        this.consentConfig = appServices;
    }

    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.IBA_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        ComplianceResult regulationStatus = ((ComplianceRepository) this.consentConfig.consentSource).getRegulationStatus(adapterFilterContext.adNetwork);
        // The reason is overwritten on every call, passing ones included. getReason therefore
        // always mirrors the most recent check.
        this.reason = regulationStatus.reason;
        return !regulationStatus.status;
    }

    @Override
    public String getReason() {
        return this.reason;
    }
}
