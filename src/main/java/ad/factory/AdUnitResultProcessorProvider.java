package ad.factory;

import Nd.s;
import adcore.AdStorageManager;
import app.adcache.AdStorageController;

public final class AdUnitResultProcessorProvider implements sd.c {
    public final ud.a_2 adStorageControllerSource;

    public AdUnitResultProcessorProvider(ud.a_2 adStorageControllerSource) {
        this.adStorageControllerSource = adStorageControllerSource;
    }

    @Override // sd.c
    public Object get() {
        // Every call builds a new AdStorageManager around whatever controller the source returns.
        AdStorageController adStorageController = (AdStorageController) this.adStorageControllerSource.get();
        // The controller is handed to s.f under its name before construction.
        s.f(adStorageController, "adStorageController");
        return new AdStorageManager(adStorageController);
    }
}
