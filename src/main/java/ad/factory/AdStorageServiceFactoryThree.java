/*
 * Each get() takes an AdStorageController from the held Provider and wraps it in a fresh
 * AdStorageManager, so no two calls share a manager.
 */
package ad.factory;

import ad.display.AdStorageManager;
import kotlin.jvm.internal.Intrinsics;
import app.di.ScopedProvider;
import javax.inject.Provider;
import app.adcache.AdStorageController;

public final class AdStorageServiceFactoryThree implements ScopedProvider {
    
    public final Provider provider;
    
    public AdStorageServiceFactoryThree(Provider acquireAdStorageController) {
        provider = acquireAdStorageController;
    }
    
    @Override
    public final Object get() {
        // The cast throws if the provider yields anything other than an AdStorageController, and
        // the check below rejects null.
        AdStorageController controller = (AdStorageController) provider.get();
        Intrinsics.checkNotNullParameter(controller, "adStorageController");
        return new AdStorageManager(controller);
    }
    
}
