package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

/**
 * Every call returns a new AdDisplayStrategyProvider around the storage controller; no instance is
 * shared between calls.
 */
public final class DisplayPresenterProvider implements sd.c {
    public final ud.a_2 storageProvider;

    public DisplayPresenterProvider(ud.a_2 storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        Nd.s.f(storageController, "adStorageController");
        return new AdDisplayStrategyProvider(storageController);
    }
}
