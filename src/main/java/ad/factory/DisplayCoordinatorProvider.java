/*
 * Every get() asks the injected provider for the current AdStorageController and wraps it in a new
 * AdDisplayStrategyProvider. The result is not stored.
 */
package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class DisplayCoordinatorProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public DisplayCoordinatorProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // Casting null succeeds in Java, so a null value reaches Nd.s.f on the next line.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdDisplayStrategyProvider(storageController);
    }
}
