package ad.factory;

import app.adcache.AdStorageController;
import controllers.AdDisplayStorageHolder;

public final class AdStorageHandleProvider implements sd.c {
    public final ud.a_2 storageProvider;

    public AdStorageHandleProvider(ud.a_2 storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        // Every call builds its own holder and assigns the controller to its field after
        // construction, not through a constructor.
        AdDisplayStorageHolder holder = new AdDisplayStorageHolder();
        holder.adStorageController = storageController;
        return holder;
    }
}
