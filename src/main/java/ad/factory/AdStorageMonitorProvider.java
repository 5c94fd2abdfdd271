package ad.factory;

import app.adcache.AdStorageController;
import storage.AdStorageManager;

public final class AdStorageMonitorProvider implements sd.c {
    public final ud.a_2 storageProvider;

    public AdStorageMonitorProvider(ud.a_2 storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        // Every call creates its own AdStorageManager around the storage controller; none is
        // reused.
        return new AdStorageManager(storageController);
    }
}
