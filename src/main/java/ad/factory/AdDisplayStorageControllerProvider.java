package ad.factory;

import app.adcache.AdStorageController;
import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategyProvider;

public final class AdDisplayStorageControllerProvider implements sd.c {
    public final ud.a_2 storageProvider;

    public AdDisplayStorageControllerProvider(ud.a_2 storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        AdStorageController adDisplayStorageController = (AdStorageController)storageProvider.get();
        // This provider labels the controller "adDisplayStorageController", unlike the sibling
        // display providers, which use "adStorageController".
        Nd.s.f(adDisplayStorageController, "adDisplayStorageController");
        return new AdDisplayStrategyProvider(adDisplayStorageController);
    }
}
