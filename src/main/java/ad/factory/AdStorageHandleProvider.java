/*
 * Turns the AdStorageController from the injected provider into an AdDisplayStrategyProvider
 * whenever get() is called. The controller is fetched from the provider again each time.
 */
package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class AdStorageHandleProvider implements dagger.internal.Factory {
    /**
     * A raw javax.inject.Provider, so the type of its value is checked only by the cast in get().
     */
    public final javax.inject.Provider storageProvider;

    public AdStorageHandleProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        // Every call builds its own registry over the controller.
        return new AdDisplayStrategyProvider(storageController);
    }
}
