/*
 * Wraps the AdStorageController from the injected provider in a new AdDisplayStrategyProvider on
 * each get(). No instance is reused between calls.
 */
package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class DisplayLayoutProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public DisplayLayoutProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // The cast is the only type check on the raw provider's value, and it fails with
        // ClassCastException on a mismatch.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdDisplayStrategyProvider(storageController);
    }
}
