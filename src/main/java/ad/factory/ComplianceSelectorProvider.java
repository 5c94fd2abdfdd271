/*
 * Builds a new RewardedHolder on each get() call from a RewardedAd, a FrameRenderer, a
 * ConsentManager and AppServices. The four values come from sources of three different kinds. All
 * of them are fetched and cast first, then passed to s.f with their names, then given to the
 * constructor in that same order.
 */
package ad.factory;

import Nd.s;
import adcore.FrameRenderer;
import app.ads.config.ConsentManager;
import app.ads.loader.AppServices;
import rewarded.RewardedAd;
import app.rewarded.RewardedHolder;

public final class ComplianceSelectorProvider implements dagger.internal.Factory {
    /**
     * A DataStoreSupplier, not a Provider; its value is cast to ConsentManager.
     */
    public final DataStoreSupplier complianceSource;
    public final javax.inject.Provider appServicesSource;
    /**
     * Held as a dagger.internal.Provider, and its value must be a FrameRenderer.
     */
    public final dagger.internal.Provider displayControllerSource;
    public final javax.inject.Provider selectorControllerSource;

    /**
     * Parameter order is selector, display, compliance, services, which differs from the field
     * declaration order.
     */
    public ComplianceSelectorProvider(javax.inject.Provider selectorControllerSource, dagger.internal.Provider displayControllerSource, DataStoreSupplier complianceSource, javax.inject.Provider appServicesSource) {
        this.selectorControllerSource = selectorControllerSource;
        this.displayControllerSource = displayControllerSource;
        this.complianceSource = complianceSource;
        this.appServicesSource = appServicesSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        RewardedAd selectorController = (RewardedAd) this.selectorControllerSource.get();
        FrameRenderer displayController = (FrameRenderer) this.displayControllerSource.get();
        ConsentManager compliance = (ConsentManager) this.complianceSource.get();
        AppServices appServices = (AppServices) this.appServicesSource.get();
        s.f(selectorController, "selectorController");
        s.f(displayController, "displayController");
        s.f(compliance, "compliance");
        s.f(appServices, "appServices");
        return new RewardedHolder(selectorController, displayController, compliance, appServices);
    }
}
