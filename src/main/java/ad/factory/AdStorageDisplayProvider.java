/*
 * Each get() builds a fresh AdContainerRenderer around the AdStorageController that the injected
 * provider supplies. The controller is fetched again on every call.
 */
package ad.factory;

import ad.display.AdContainerRenderer;
import app.adcache.AdStorageController;

public final class AdStorageDisplayProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public AdStorageDisplayProvider(javax.inject.Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        // The renderer receives the same reference that was cast and then passed to Nd.s.f above.
        return new AdContainerRenderer(storageController);
    }
}
