/*
 * A Dagger factory that makes a new GameIconLoader on each get() from five providers. The
 * constructor only keeps the providers, and nothing is resolved until get() asks each one once per
 * call.
 */
package app.zalvotor;

import android.content.Context;

import app.remoteconfig.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.lifecycle.ApplicationState;

/**
 * Builds the welcome screen's game icon loader from the providers WelcomeComponent hands in, in
 * GameIconLoader's constructor order.
 */
public final class ZalvoTorProvider implements Factory {
    /**
     * Raw providers: one that hands back a value of another type fails with a ClassCastException
     * in get(), not at construction.
     */
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider applicationStateProvider;
    public final Provider scopeProvider;
    public final Provider dispatcherProvider;

    public ZalvoTorProvider(Provider contextProvider, Provider configProvider, Provider applicationStateProvider,
                            Provider scopeProvider, Provider dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.applicationStateProvider = applicationStateProvider;
        this.scopeProvider = scopeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        // The argument order must match GameIconLoader's constructor: context, config, application
        // state, scope, dispatcher.
        return new GameIconLoader((Context) this.contextProvider.get(),
                (AppConfig) this.configProvider.get(),
                (ApplicationState) this.applicationStateProvider.get(),
                (CoroutineScope) this.scopeProvider.get(),
                (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
