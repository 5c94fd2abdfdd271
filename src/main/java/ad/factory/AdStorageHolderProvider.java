package ad.factory;

import app.adcache.AdStorageController;
import controllers.AdDisplayStorageHolder;

public final class AdStorageHolderProvider implements dagger.internal.Factory {
    public final javax.inject.Provider storageProvider;

    public AdStorageHolderProvider(javax.inject.Provider storageProvider) {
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
