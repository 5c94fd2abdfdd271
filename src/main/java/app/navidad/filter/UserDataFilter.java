/*
 * Lets an adapter through only when the consent manager holds user data and reports that consent
 * is required. Every other combination filters, whatever the ad network is.
 */
package app.navidad.filter;

import Nd.s;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import app.ads.config.ConsentManager;
import app.ads.loader.AppServices;
import ads.config.ComplianceRepository;

import adfilter.AdapterFilterContext;

public final class UserDataFilter implements AdapterFilter {
    /**
     * Never assigned by a constructor. It must be set before shouldFilter, which reads
     * consentSource from it.
     */
    public AppServices consentConfig;

    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.USERDATA_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        ComplianceRepository complianceRepository = (ComplianceRepository) this.consentConfig.consentSource;
        String adNetwork = adapterFilterContext.adNetwork;
        s.f(adNetwork, "adNetwork");
        ConsentManager consentManager = complianceRepository.compliance;
        // The ad network is read but does not affect the result. Missing user data filters even
        // when consent is required.
        return !(consentManager.getConsentData().getUserData() != null && consentManager.isConsentRequired());
    }

    @Override
    public String getReason() {
        return "user-data-not-valid";
    }
}
