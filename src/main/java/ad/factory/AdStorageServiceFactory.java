package ad.factory;

import ads.AdStorageManager;
import checks.NullChecks;
import app.di.ScopedProvider;
import inject.InstanceProvider;
import app.adcache.AdStorageController;

public final class AdStorageServiceFactory implements ScopedProvider {
    
    public final InstanceProvider provider;
    
    public AdStorageServiceFactory(InstanceProvider acquireAdStorageController) {
        provider = acquireAdStorageController;
    }
    
    /**
     * Each call builds a fresh AdStorageManager; instances are never shared between calls.
     */
    @Override
    public final Object get() {
        AdStorageController controller = (AdStorageController) provider.get();
        // The controller is checked for null under the name "adStorageController" before it
        // reaches AdStorageManager.
        NullChecks.checkArgumentNotNull(controller, "adStorageController");
        return new AdStorageManager(controller);
    }
    
}
