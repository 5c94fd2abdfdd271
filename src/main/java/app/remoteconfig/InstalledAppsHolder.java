/*
 * Pairs an InstalledAppsProvider with a coroutine dispatcher in one holder whose final fields are
 * set once in the constructor. InstalledAppsHolderProvider builds it and ConfigManagerProvider
 * passes it into each new UserDataManager.
 */
package app.remoteconfig;

import app.buildinfo.InstalledAppsProvider;

/**
 * Holds the installed apps provider and dispatcher.
 */
public final class InstalledAppsHolder {
    public final InstalledAppsProvider installedAppsProvider;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public InstalledAppsHolder(InstalledAppsProvider installedAppsProvider, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        Nd.s.f(installedAppsProvider, "installedAppsProvider");
        Nd.s.f(dispatcher, "dispatcher");
        this.installedAppsProvider = installedAppsProvider;
        this.dispatcher = dispatcher;
    }
}
