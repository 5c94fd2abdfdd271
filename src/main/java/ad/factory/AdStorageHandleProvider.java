package ad.factory;

import app.adcache.AdStorageController;
import controllers.AdDisplayStorageHolder;

public final class AdStorageHandleProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public AdStorageHandleProvider(javax.inject.Provider storageProvider) {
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
