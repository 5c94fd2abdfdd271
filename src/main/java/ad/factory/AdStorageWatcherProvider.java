package ad.factory;

import app.adcache.AdStorageController;
import storage.AdStorageManager;

public final class AdStorageWatcherProvider implements sd.c {
    public final ud.a_2 storageProvider;

    public AdStorageWatcherProvider(ud.a_2 storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        // A separate AdStorageManager is created around the storage controller on each call.
        return new AdStorageManager(storageController);
    }
}
