/*
 * On each get(), fetches the AdStorageController from the injected provider and returns a new
 * AdStorageManager built over it. Nothing is held between calls.
 */
package ad.factory;

import app.adcache.AdStorageController;
import ad.display.AdStorageManager;

public final class AdStorageHookProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public AdStorageHookProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // A value that is not an AdStorageController fails at this cast with ClassCastException.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdStorageManager(storageController);
    }
}
