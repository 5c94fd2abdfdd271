/*
 * Assembles an AppServices bundle from six services, each pulled from its own provider on every
 * get() call. Values are fetched first, then null-checked and passed on in that same order. Field
 * names and cast types differ: the legislation provider must yield a ConsentSource, the analytics
 * one an EventLogger and the app-context one an AdsEnvironmentInfo.
 */
package ad.factory;

import ads.config.AdProviderService;
import ads.config.AdsEnvironmentInfo;
import ads.config.ConsentSource;
import ads.config.EventLogger;
import ads.config.PersistenceService;
import ads.verify.TaskExecutorService;
import app.ads.loader.AppServices;
import app.di.Provider;
import app.di.ScopedProvider;
import kotlin.jvm.internal.Intrinsics;

public final class AppServicesProvider implements ScopedProvider {
    /**
     * Must yield a PersistenceService; any other type fails the cast in get() with
     * ClassCastException.
     */
    public final javax.inject.Provider persistenceServiceProvider;

    public final javax.inject.Provider legislationServiceProvider;

    public final javax.inject.Provider analyticsServiceProvider;

    public final javax.inject.Provider adProviderServiceProvider;

    public final javax.inject.Provider appContextServiceProvider;

    /**
     * Only this field uses the app.di Provider type. The other five use javax.inject.Provider.
     */
    public final Provider taskExecutorServiceProvider;

    /**
     * Stores the providers without calling any of them, so construction never resolves a service.
     */
    public AppServicesProvider(final javax.inject.Provider persistenceServiceProvider2, final javax.inject.Provider legislationServiceProvider2, final javax.inject.Provider analyticsServiceProvider2, final javax.inject.Provider adProviderServiceProvider2, final javax.inject.Provider appContextServiceProvider2, final Provider taskExecutorServiceProvider2) {
        this.persistenceServiceProvider = persistenceServiceProvider2;
        this.legislationServiceProvider = legislationServiceProvider2;
        this.analyticsServiceProvider = analyticsServiceProvider2;
        this.adProviderServiceProvider = adProviderServiceProvider2;
        this.appContextServiceProvider = appContextServiceProvider2;
        this.taskExecutorServiceProvider = taskExecutorServiceProvider2;
    }

    @Override
    public Object get() {
        final PersistenceService persistenceService = (PersistenceService) this.persistenceServiceProvider.get();
        final ConsentSource legislationService = (ConsentSource) this.legislationServiceProvider.get();
        final EventLogger analyticsService = (EventLogger) this.analyticsServiceProvider.get();
        final AdProviderService adProviderService = (AdProviderService) this.adProviderServiceProvider.get();
        final AdsEnvironmentInfo appContextService = (AdsEnvironmentInfo) this.appContextServiceProvider.get();
        // Although it is read through the app.di Provider type, the cast and check work the same
        // way as for the other five.
        final TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceProvider.get();
        // Each check throws, naming the value, on null. Because the first failure stops the
        // method, only the earliest null in this order is reported.
        final String s = "persistenceService";
        Intrinsics.checkNotNullParameter(persistenceService, s);
        final String s2 = "legislationService";
        Intrinsics.checkNotNullParameter(legislationService, s2);
        final String s3 = "analyticsService";
        Intrinsics.checkNotNullParameter(analyticsService, s3);
        final String s4 = "adProviderService";
        Intrinsics.checkNotNullParameter(adProviderService, s4);
        final String s5 = "appContextService";
        Intrinsics.checkNotNullParameter(appContextService, s5);
        final String s6 = "taskExecutorService";
        Intrinsics.checkNotNullParameter(taskExecutorService, s6);
        // A new AppServices is built on each call, with persistence first and the task executor
        // last, matching the fetch order.
        return new AppServices(persistenceService, legislationService, analyticsService, adProviderService, appContextService, taskExecutorService);
    }
}
