/*
 * Dagger factory that builds a new PaidUserManager on each get. It resolves the notifier, remote
 * config, purchase repository, environment info and coroutine scope right away, and wraps the
 * other three sources in lazy handles. The lazy handles are made fresh on every call, so two
 * managers never share one cached value.
 */
package app.billing2;

import app.buildinfo.EnvironmentInfo;
import app.billing.history.PurchaseRepository2;
import app.inject.ModuleProvider;
import app.remoteconfig.AppConfig;

public final class PurchaseManagerFactory implements dagger.internal.Factory {
    public final javax.inject.Provider notifierProvider;
    public final ModuleProvider configProvider;
    public final javax.inject.Provider repositoryProvider;
    public final PurchaseServiceFactory serviceFactory;
    public final javax.inject.Provider environmentProvider;
    public final ModuleProvider appInfoProvider;
    public final ModuleProvider scopeProvider;
    public final ModuleProvider subscribersProvider;

    public PurchaseManagerFactory(javax.inject.Provider notifierProvider, ModuleProvider configProvider, javax.inject.Provider repositoryProvider, PurchaseServiceFactory serviceFactory, javax.inject.Provider environmentProvider, ModuleProvider appInfoProvider, ModuleProvider scopeProvider, ModuleProvider subscribersProvider) {
        this.notifierProvider = notifierProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceFactory = serviceFactory;
        this.environmentProvider = environmentProvider;
        this.appInfoProvider = appInfoProvider;
        this.scopeProvider = scopeProvider;
        this.subscribersProvider = subscribersProvider;
    }

    @Override
    public Object get() {
        PurchaseNotifier notifier = (PurchaseNotifier) this.notifierProvider.get();
        AppConfig appConfig = (AppConfig) this.configProvider.get();
        PurchaseRepository2 purchaseRepository = (PurchaseRepository2) this.repositoryProvider.get();
        // The service, environment and subscribers providers are passed as dagger.Lazy handles. The
        // other dependencies are resolved to instances here.
        dagger.Lazy purchaseService = dagger.internal.DoubleCheck.lazy(this.serviceFactory);
        // The local named subscribers wraps environmentProvider and fills the fifth constructor
        // slot.
        dagger.Lazy subscribers = dagger.internal.DoubleCheck.lazy(this.environmentProvider);
        EnvironmentInfo appInfo = this.appInfoProvider.component.getEnvironmentInfo();
        // The scope comes from the component's configuration(), the same call that
        // PurchaseManagerProvider and StoreSessionFactory use.
        kotlinx.coroutines.CoroutineScope scope = this.scopeProvider.component.configuration();
        // subscribersStore wraps subscribersProvider and fills the last constructor slot.
        dagger.Lazy subscribersStore = dagger.internal.DoubleCheck.lazy(this.subscribersProvider);
        return new PaidUserManager(notifier, appConfig, purchaseRepository, purchaseService, subscribers, appInfo, scope, subscribersStore);
    }
}
