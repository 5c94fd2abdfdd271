/*
 * Each get() builds a new AdContainerRenderer around the AdStorageController that the injected
 * provider supplies. The controller is fetched again on every call.
 */
package ad.factory;

import ad.display.AdContainerRenderer;
import app.adcache.AdStorageController;

public final class AdStorageRelayProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public AdStorageRelayProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        // The renderer gets the same reference that was cast and passed to Nd.s.f just before.
        return new AdContainerRenderer(storageController);
    }
}
