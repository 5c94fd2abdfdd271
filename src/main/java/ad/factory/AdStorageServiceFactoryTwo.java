/*
 * Hands out a new AdStorageManager per get(), built around whatever AdStorageController the held
 * Provider returns at that moment.
 */
package ad.factory;

import ad.display.AdStorageManager;
import kotlin.jvm.internal.Intrinsics;
import app.di.ScopedProvider;
import javax.inject.Provider;
import app.adcache.AdStorageController;

public final class AdStorageServiceFactoryTwo implements ScopedProvider {
    
    public final Provider provider;
    
    public AdStorageServiceFactoryTwo(Provider acquireAdStorageController) {
        provider = acquireAdStorageController;
    }
    
    @Override
    public final Object get() {
        AdStorageController controller = (AdStorageController) provider.get();
        // A null controller stops the call here with a failure naming adStorageController, so no
        // manager is created around null.
        Intrinsics.checkNotNullParameter(controller, "adStorageController");
        return new AdStorageManager(controller);
    }
    
}
