package ad.factory;

import app.adcache.AdStorageController;
import controllers.AdDisplayStorageHolder;

public final class AdStorageHolderProvider implements sd.c {
    public final ud.a_2 storageProvider;

    public AdStorageHolderProvider(ud.a_2 storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        // A new holder is made per call, and the controller is set on its field after construction
        // rather than passed in.
        AdDisplayStorageHolder holder = new AdDisplayStorageHolder();
        holder.adStorageController = storageController;
        return holder;
    }
}
