package ad.factory;

import app.adcache.AdStorageController;
import storage.AdStorageManager;

public final class AdStorageHookProvider implements sd.c {
    public final ud.a_2 storageProvider;

    public AdStorageHookProvider(ud.a_2 storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        // Each get() builds a distinct AdStorageManager from the storage controller; nothing is
        // cached.
        return new AdStorageManager(storageController);
    }
}
