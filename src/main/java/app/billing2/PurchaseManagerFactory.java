package app.billing2;

import app.buildinfo.AppInfoProvider;
import app.billing.history.PurchaseRepository2;
import app.inject.ModuleProvider;
import app.remoteconfig.AppConfig;

/**
 * Assembles a PaidUserManager, building a new one on every get.
 */
public final class PurchaseManagerFactory implements sd.c {
    public final ud.a_2 notifierProvider;
    public final ModuleProvider configProvider;
    public final ud.a_2 repositoryProvider;
    public final PurchaseServiceFactory serviceFactory;
    public final ud.a_2 environmentProvider;
    public final ModuleProvider appInfoProvider;
    public final ModuleProvider scopeProvider;
    public final ModuleProvider subscribersProvider;

    public PurchaseManagerFactory(ud.a_2 notifierProvider, ModuleProvider configProvider, ud.a_2 repositoryProvider, PurchaseServiceFactory serviceFactory, ud.a_2 environmentProvider, ModuleProvider appInfoProvider, ModuleProvider scopeProvider, ModuleProvider subscribersProvider) {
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
        // The service, environment and subscribers providers are passed as rd.a_2 handles. The
        // other dependencies are resolved to instances here.
        rd.a_2 purchaseService = sd.b_2.b(this.serviceFactory);
        rd.a_2 subscribers = sd.b_2.b(this.environmentProvider);
        AppInfoProvider appInfo = this.appInfoProvider.component.provideAppInfo();
        // Uses provideSecondaryScope, not the provideScope that the other factories in this
        // package use.
        fe.c scope = this.scopeProvider.component.provideSecondaryScope();
        rd.a_2 subscribersStore = sd.b_2.b(this.subscribersProvider);
        // Argument order must match PaidUserManager's constructor. The local named subscribers
        // holds the environmentProvider handle.
        return new PaidUserManager(notifier, appConfig, purchaseRepository, purchaseService, subscribers, appInfo, scope, subscribersStore);
    }
}
