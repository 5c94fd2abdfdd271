/*
 * Returns a new AdDisplayStrategyProvider per get() call, built over whatever AdStorageController
 * the injected provider returns at that moment.
 */
package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class DisplayHostProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public DisplayHostProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // A wrongly typed value stops here with ClassCastException, ahead of the Nd.s.f call.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdDisplayStrategyProvider(storageController);
    }
}
