package ad.factory;

import ads.AdStorageManager;
import checks.NullChecks;
import app.di.ScopedProvider;
import inject.InstanceProvider;
import app.adcache.AdStorageController;

public final class AdStorageServiceFactoryThree implements ScopedProvider {
    
    public final InstanceProvider provider;
    
    public AdStorageServiceFactoryThree(InstanceProvider acquireAdStorageController) {
        provider = acquireAdStorageController;
    }
    
    /**
     * Every call constructs its own AdStorageManager around the controller the provider returns.
     */
    @Override
    public final Object get() {
        AdStorageController controller = (AdStorageController) provider.get();
        // The null check on the controller runs before construction, so the manager is never built
        // here from a null.
        NullChecks.checkArgumentNotNull(controller, "adStorageController");
        return new AdStorageManager(controller);
    }
    
}
