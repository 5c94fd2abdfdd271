/*
 * On each get(), fetches the AdStorageController from the injected provider and returns a new
 * AdDisplayStrategyProvider over it. No instance is kept between calls.
 */
package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class DisplayBinderProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public DisplayBinderProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // A value that is not an AdStorageController fails at this cast with ClassCastException,
        // before Nd.s.f runs.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdDisplayStrategyProvider(storageController);
    }
}
