/*
 * Dagger factory that resolves six dependencies on each get and builds a new PurchaseService from
 * them. Nothing is cached here, so every call yields a separate service. PurchaseManagerFactory
 * wraps this factory in DoubleCheck.lazy, which is what keeps one service per manager.
 */
package app.billing2;

import android.content.Context;
import app.billing.history.PurchaseHistoryStore;
import app.inject.ModuleProvider;
import app.json.JsonParser2;
import app.remoteconfig.AppConfig;

public final class PurchaseServiceFactory implements dagger.internal.Factory {
    public final ModuleProvider contextProvider;
    public final ModuleProvider appConfigProvider;
    public final ModuleProvider jsonParserProvider;
    public final javax.inject.Provider historyStoreProvider;
    public final javax.inject.Provider preferencesProvider;
    public final ModuleProvider dispatcherProvider;

    public PurchaseServiceFactory(ModuleProvider contextProvider, ModuleProvider appConfigProvider, ModuleProvider jsonParserProvider, javax.inject.Provider historyStoreProvider, javax.inject.Provider preferencesProvider, ModuleProvider dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.appConfigProvider = appConfigProvider;
        this.jsonParserProvider = jsonParserProvider;
        this.historyStoreProvider = historyStoreProvider;
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        // Each provider result is cast to the type the PurchaseService constructor takes, so a
        // provider bound to another type fails here with ClassCastException.
        Context context = (Context) this.contextProvider.get();
        AppConfig appConfig = (AppConfig) this.appConfigProvider.get();
        JsonParser2 jsonParser = (JsonParser2) this.jsonParserProvider.get();
        PurchaseHistoryStore historyStore = (PurchaseHistoryStore) this.historyStoreProvider.get();
        PreferencesStore preferences = (PreferencesStore) this.preferencesProvider.get();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.dispatcherProvider.get();
        // Arguments go in the constructor's order: context, config, JSON parser, history store,
        // preferences, then the dispatcher.
        return new PurchaseService(context, appConfig, jsonParser, historyStore, preferences, dispatcher);
    }
}
