package ad.factory;

import app.adcache.AdStorageController;
import storage.AdStorageManager;

public final class AdStorageRegistryProvider implements sd.c {
    public final ud.a_2 storageProvider;

    public AdStorageRegistryProvider(ud.a_2 storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        // Each call returns a new AdStorageManager built from the storage controller; nothing is
        // kept.
        return new AdStorageManager(storageController);
    }
}
