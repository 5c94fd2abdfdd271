/*
 * Returns a new AdStorageManager over the AdStorageController from the injected provider each time
 * get() runs. No instance is reused across calls.
 */
package ad.factory;

import app.adcache.AdStorageController;
import ad.display.AdStorageManager;

public final class AdStorageRegistryProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public AdStorageRegistryProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // Casting null succeeds in Java, so a null value reaches the Nd.s.f call on the next line.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdStorageManager(storageController);
    }
}
