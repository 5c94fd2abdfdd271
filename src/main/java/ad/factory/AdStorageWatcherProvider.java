/*
 * Each get() asks the injected provider for an AdStorageController and wraps it in a new
 * AdStorageManager. The result is not stored.
 */
package ad.factory;

import app.adcache.AdStorageController;
import ad.display.AdStorageManager;

public final class AdStorageWatcherProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public AdStorageWatcherProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // A value of another type stops here with ClassCastException, ahead of the Nd.s.f call.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdStorageManager(storageController);
    }
}
