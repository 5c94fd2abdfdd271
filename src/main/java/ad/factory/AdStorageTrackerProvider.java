/*
 * Creates a new AdStorageManager on each get() from the AdStorageController that the injected
 * provider returns at that moment. Nothing is cached.
 */
package ad.factory;

import app.adcache.AdStorageController;
import ad.display.AdStorageManager;

public final class AdStorageTrackerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public AdStorageTrackerProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // A mistyped provider value fails at this cast before Nd.s.f is called.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdStorageManager(storageController);
    }
}
