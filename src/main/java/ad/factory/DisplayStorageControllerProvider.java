/*
 * Builds a new AdDisplayStrategyProvider on every get() from the AdStorageController supplied by
 * the injected provider. The controller is fetched again each time, and nothing is cached.
 */
package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class DisplayStorageControllerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public DisplayStorageControllerProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // The raw provider's value is typed only by this cast, which throws ClassCastException on
        // a mismatch.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdDisplayStrategyProvider(storageController);
    }
}
