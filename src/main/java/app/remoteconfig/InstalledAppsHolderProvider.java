/*
 * Dagger factory that builds a new InstalledAppsHolder on each get(), resolving the installed-apps
 * provider and the dispatcher at call time.
 */
package app.remoteconfig;

import app.buildinfo.EnvironmentProvider;
import app.buildinfo.InstalledAppsProvider;

public final class InstalledAppsHolderProvider implements dagger.internal.Factory {
    /**
     * The field is typed as an EnvironmentProvider, yet get() casts its result to
     * InstalledAppsProvider, which throws ClassCastException if the object is anything else.
     */
    public final EnvironmentProvider installedAppsProvider;
    public final javax.inject.Provider dispatcherProvider;


    @Override
    public Object get() {
        InstalledAppsProvider installedAppsProvider = (InstalledAppsProvider) this.installedAppsProvider.get();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get();
        return new InstalledAppsHolder(installedAppsProvider, dispatcher);
    }

    public InstalledAppsHolderProvider(EnvironmentProvider installedAppsProvider, javax.inject.Provider dispatcherProvider)
    {
        this.installedAppsProvider = installedAppsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
