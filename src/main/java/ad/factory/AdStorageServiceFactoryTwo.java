package ad.factory;

import ads.AdStorageManager;
import checks.NullChecks;
import app.di.ScopedProvider;
import inject.InstanceProvider;
import app.adcache.AdStorageController;

public final class AdStorageServiceFactoryTwo implements ScopedProvider {
    
    public final InstanceProvider provider;
    
    public AdStorageServiceFactoryTwo(InstanceProvider acquireAdStorageController) {
        provider = acquireAdStorageController;
    }
    
    /**
     * Returns a new AdStorageManager on every call, never a shared instance.
     */
    @Override
    public final Object get() {
        AdStorageController controller = (AdStorageController) provider.get();
        // The null check on the controller comes first, before any AdStorageManager is built.
        NullChecks.checkArgumentNotNull(controller, "adStorageController");
        return new AdStorageManager(controller);
    }
    
}
