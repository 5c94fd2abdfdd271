/*
 * On each get(), takes the AdStorageController from the injected provider and returns a new
 * AdDisplayStrategyProvider over it. No instance is reused.
 */
package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class DisplayViewProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public DisplayViewProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // Casting null succeeds, so a null value still reaches the Nd.s.f call below.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdDisplayStrategyProvider(storageController);
    }
}
