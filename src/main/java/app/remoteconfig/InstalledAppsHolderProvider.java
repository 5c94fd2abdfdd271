package app.remoteconfig;

import app.buildinfo.EnvironmentProvider;
import app.buildinfo.InstalledAppsProvider;

/**
 * A new holder is built on every get() call, from whatever the two providers return at that
 * moment.
 */
public final class InstalledAppsHolderProvider implements sd.c {
    public final EnvironmentProvider installedAppsProvider;
    public final ud.a_2 dispatcherProvider;


    @Override
    public Object get() {
        // The EnvironmentProvider field must yield an InstalledAppsProvider, or this cast throws
        // ClassCastException.
        InstalledAppsProvider installedAppsProvider = (InstalledAppsProvider) this.installedAppsProvider.get();
        ae.E_2 dispatcher = (ae.E_2) dispatcherProvider.get();
        return new InstalledAppsHolder(installedAppsProvider, dispatcher);
    }

    public InstalledAppsHolderProvider(EnvironmentProvider installedAppsProvider, ud.a_2 dispatcherProvider)
    {
        this.installedAppsProvider = installedAppsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
