/*
 * Builds a new AdStorageManager on each get() call around the AdStorageController fetched from its
 * single provider. The fetched value is cast, then passed to s.f with its name, and then handed to
 * the constructor.
 */
package ad.factory;

import Nd.s;
import ad.display.AdStorageManager;
import app.adcache.AdStorageController;

public final class AdUnitResultProcessorProvider implements dagger.internal.Factory {
    public final javax.inject.Provider adStorageControllerSource;

    public AdUnitResultProcessorProvider(javax.inject.Provider adStorageControllerSource) {
        this.adStorageControllerSource = adStorageControllerSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdStorageController adStorageController = (AdStorageController) this.adStorageControllerSource.get();
        s.f(adStorageController, "adStorageController");
        return new AdStorageManager(adStorageController);
    }
}
