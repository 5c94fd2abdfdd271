package app.navigation.appinfo;

import app.buildinfo.AppInfoProvider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Reads the app's information (build, device, locale and user id) for the about screen: the
 * provider is read on the background dispatcher, the result handed over on the main one.
 */
public final class AppInfoLoader {

    public final AppInfoProvider provider;
    public final CoroutineDispatcher backgroundDispatcher;
    public final CoroutineDispatcher mainDispatcher;

    public AppInfoLoader(AppInfoProvider provider, CoroutineDispatcher backgroundDispatcher, CoroutineDispatcher mainDispatcher) {
        this.provider = provider;
        this.backgroundDispatcher = backgroundDispatcher;
        this.mainDispatcher = mainDispatcher;
    }
}
