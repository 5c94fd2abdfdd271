/*
 * On each get(), fetches the AdStorageController from the injected provider and builds a new
 * AdDisplayStrategyProvider around it. Nothing is cached.
 */
package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class DisplayPresenterProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public DisplayPresenterProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // The cast happens before Nd.s.f, so a mistyped value fails at this line first.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdDisplayStrategyProvider(storageController);
    }
}
