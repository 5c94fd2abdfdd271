/*
 * Each get() creates a new AdDisplayStrategyProvider over the AdStorageController that the
 * injected provider currently returns. The instance is not kept.
 */
package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class DisplayRendererProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public DisplayRendererProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // A value of another type fails here with ClassCastException before the labelled Nd.s.f
        // call.
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdDisplayStrategyProvider(storageController);
    }
}
