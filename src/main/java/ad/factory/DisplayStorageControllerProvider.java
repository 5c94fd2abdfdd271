package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

/**
 * Each call wraps the storage controller in a fresh AdDisplayStrategyProvider, so two calls never
 * return the same instance.
 */
public final class DisplayStorageControllerProvider implements sd.c {
    public final ud.a_2 storageProvider;

    public DisplayStorageControllerProvider(ud.a_2 storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdDisplayStrategyProvider(storageController);
    }
}
