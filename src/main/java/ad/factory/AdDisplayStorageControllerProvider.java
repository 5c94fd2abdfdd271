/*
 * Wraps the AdStorageController from the injected provider in a new AdDisplayStrategyProvider on
 * each get(). Nothing is cached, so every call returns a separate instance.
 */
package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class AdDisplayStorageControllerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public AdDisplayStorageControllerProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // A value of the wrong type fails at this cast with ClassCastException, before Nd.s.f is
        // reached.
        AdStorageController adDisplayStorageController = (AdStorageController)storageProvider.get();
        Nd.s.f(adDisplayStorageController, "adDisplayStorageController");
        return new AdDisplayStrategyProvider(adDisplayStorageController);
    }
}
