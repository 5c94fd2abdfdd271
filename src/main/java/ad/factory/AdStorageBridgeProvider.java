package ad.factory;

import app.adcache.AdStorageController;
import storage.AdStorageManager;

public final class AdStorageBridgeProvider implements sd.c {
    public final ud.a_2 storageProvider;

    public AdStorageBridgeProvider(ud.a_2 storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        // A new AdStorageManager wraps the storage controller every call; no instance is shared.
        return new AdStorageManager(storageController);
    }
}
