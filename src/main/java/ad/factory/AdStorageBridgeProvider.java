/*
 * Each get() fetches the AdStorageController from the injected provider and returns a new
 * AdStorageManager over it. No instance is kept between calls.
 */
package ad.factory;

import app.adcache.AdStorageController;
import ad.display.AdStorageManager;

public final class AdStorageBridgeProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public AdStorageBridgeProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // The cast runs before the Nd.s.f call, so a mistyped value fails here first.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdStorageManager(storageController);
    }
}
