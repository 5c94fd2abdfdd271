/*
 * Builds a fresh AdDisplayStrategyProvider around the AdStorageController that the injected
 * provider supplies, once per get() call, without caching it.
 */
package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class DisplayControllerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public DisplayControllerProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // The cast precedes the Nd.s.f call, so a mistyped provider value fails here first.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdDisplayStrategyProvider(storageController);
    }
}
