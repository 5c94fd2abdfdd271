/*
 * Every get() pulls the current AdStorageController from the injected provider and wraps it in a
 * new AdStorageManager, without caching the result.
 */
package ad.factory;

import app.adcache.AdStorageController;
import ad.display.AdStorageManager;

public final class AdStorageMonitorProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public AdStorageMonitorProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // The cast happens before Nd.s.f, so a wrongly typed value fails here first.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdStorageManager(storageController);
    }
}
