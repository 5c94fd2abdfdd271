/*
 * Supplies a new AdStorageManager on every get(): it pulls an AdStorageController from the held
 * Provider and wraps it, with no caching in this class.
 */
package ad.factory;

import ad.display.AdStorageManager;
import kotlin.jvm.internal.Intrinsics;
import app.di.ScopedProvider;
import javax.inject.Provider;
import app.adcache.AdStorageController;

public final class AdStorageServiceFactory implements ScopedProvider {
    
    public final Provider provider;
    
    public AdStorageServiceFactory(Provider acquireAdStorageController) {
        provider = acquireAdStorageController;
    }
    
    @Override
    public final Object get() {
        AdStorageController controller = (AdStorageController) provider.get();
        // A null controller from the provider fails here, naming adStorageController, before any
        // manager is built.
        Intrinsics.checkNotNullParameter(controller, "adStorageController");
        return new AdStorageManager(controller);
    }
    
}
