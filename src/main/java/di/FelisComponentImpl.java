/*
 * Builds the SDK's object graph in one constructor and hands parts out through the getters
 * declared by AppConfigHolder. The constructor only creates provider objects: each takes providers
 * made before it, or DelegateFactory slots whose target is filled further down. No part is built
 * until something calls get(). Scoped parts are memoised by DoubleCheck, so every user of, say,
 * the preferences or the app scope sees one instance per component. The getters cast untyped
 * provider results to their declared types, so a mismatched binding surfaces as a
 * ClassCastException on the first call, not at construction.
 */
package di;

import activity.ActivityTracker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.TrackerManager;

import app.analytics.AnalyticsEventSink;
import app.analytics.AnalyticsLogger;
import app.device.CountryRepository;
import app.device.CountrySettings;
import app.analytics.JsonParserProvider;
import app.analytics.SessionProvider;
import app.buildinfo.AdvertisingIdProvider;
import app.buildinfo.AppInfoProvider;
import app.buildinfo.AppLifecycleTracker;
import app.buildinfo.EnvironmentInfo;
import app.buildinfo.InstalledAppsProvider;
import app.buildinfo.ContextHolder;
import com.ixtenix.felis.core.analytics.tracker.o7.database.FelisDatabase;
import com.ixtenix.felis.core.analytics.tracker.o7.database.TrimAnalyticsEventsMigration;
import app.buildinfo.InstalledAppsCollector;
import app.ads.config.ConsentManager;
import app.buildinfo.WebViewHolder;
import app.connectivity.ConnectivityObserver;
import app.di.DoubleCheck;
import app.hpl.ServiceDiscoveryFactory;
import app.json.JsonParser2;
import app.json.MoshiJsonConverterProvider;
import app.lifecycle.AppLifecycleHolder;
import app.lifecycle.ApplicationState;
import app.fetch.ConfigFetcher;
import app.migration.AdServiceProvider;
import app.migration.AnalyticsProvider;
import app.migration.BackgroundDispatcherProvider;
import app.migration.CoroutineDispatcherProvider;
import app.migration.DefaultDispatcherProvider;
import app.migration.EnvironmentInfoProvider;
import app.migration.ExtensionProvider;
import app.migration.InterceptorListProvider;
import app.migration.InternalDiscoveryProvider;
import app.migration.IoDispatcherProvider;
import app.migration.LimitedDispatcherProvider;
import app.migration.ListServiceProvider;
import app.migration.MainDispatcherProvider;
import app.migration.MetricsApiProvider;
import app.migration.MoshiProvider;
import app.migration.OkHttpClientProvider;
import app.migration.OptionalServiceProvider;
import app.migration.RetrofitProvider;
import app.migration.StorageCacheProvider;
import app.migration.VersionMigrationProvider;
import app.prefs.SharedPrefsStoreProvider;
import app.remoteconfig.AdSourceFetcher;
import app.remoteconfig.AppConfig;
import app.remoteconfig.ConfigApiProvider;
import app.remoteconfig.ConfigDependenciesProvider;
import app.remoteconfig.ConfigManager;
import app.remoteconfig.ConfigManagerProvider;
import app.remoteconfig.ConfigSourceProvider;
import app.remoteconfig.ConfigStoreProvider;
import app.remoteconfig.InstalledAppsHolderProvider;
import app.remoteconfig.PendingRefreshStoreProvider;
import app.service.ClientFactory;
import app.session.Session;
import app.service.ClockProviderImpl;
import app.service.ComplianceEnvironmentProvider;
import app.service.RestApi;
import app.service.RestApiClientProvider;
import app.time.TimeProvider;
import app.uid.UidRetriever;

import components.RequestActivitiesHandler;

import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import felis.di.NetworkServicesFactory;

import java.io.File;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import logging.category.RequestSigner;
import logging.category.SignerProvider;

import notifications.NotificationStore;

import preferences.PreferenceStore;

import remoteconfig.ConfigRefresherImpl;

import retrofit2.Q_2;

import scheduling.ScheduledWorkManager;

import session.ActivityWatcher;
import session.EventTrackerImpl;

import tracing.EventRegistry;
import tracing.LoadingTracker;

import tracking.TrackingConfig;

import visibility.VisibilityTrackerImpl;

import webview.PreloadWebViewHolder;

/**
 * The SDK's component, wired by hand the way Dagger wires one: every binding is a provider field,
 * scoped bindings are wrapped in DoubleCheck, and the parts that have no provider class of their
 * own are built by SwitchingProvider.
 *
 * A binding whose part is not written yet is a DelegateFactory with no delegate: the component is
 * still built, and only a get() on that binding fails (IllegalStateException). The analytics
 * logger is the analytics sink (Main casts the one to the other), the tracker manager runs on the
 * app scope, the app info/environment info is AppLifecycleTracker, and the time provider is the
 * app session (app.session.Session). The consent manager is compliance's ComplianceManager (from
 * app.migration.AdServiceProvider); the config manager is the remote config loader that
 * app.remoteconfig.ConfigManager builds (with ConfigDependenciesProvider, ConfigStoreProvider and
 * ConfigManagerProvider's UserDataManager). No file shows the ads manager or the banner loader: the
 * one is a memberless AdsManager, the other null. The installed apps are those of
 * app.buildinfo.InstalledAppsCollector. The event storage is the SDK's FelisDatabase. Still waiting: ad
 * mediation and ad privacy (ads) and the boot repository.
 * The dispatchers and Moshi are built by the module's own provider classes.
 */
public final class FelisComponentImpl extends AppConfigHolder {

    /**
     * Read only to build the optional-service provider.
     */
    public final PreloadWebViewHolder module;
    public final Context context;
    public final Application application;
    /**
     * The single context provider handed to every part that takes the context; it returns the same
     * instance each time.
     */
    public final InstanceFactory contextProvider;

    // Dispatchers and scopes.
    public final javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider;
    /**
     * Not memoised: each get() runs the DEFAULT_DISPATCHER case again. That case returns the
     * coroutine library's shared Default dispatcher, so callers still get one object.
     */
    public final javax.inject.Provider<CoroutineDispatcher> defaultDispatcherProvider;
    /**
     * Likewise not memoised; each get() asks Dispatchers.getIO() afresh and gets the shared IO
     * dispatcher.
     */
    public final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;
    /** The dispatcher for storage and network work: the IO dispatcher, four tasks at a time. */
    public final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;
    /**
     * The very same provider object as ioDispatcherProvider, not a second one.
     */
    public final javax.inject.Provider<CoroutineDispatcher> scopeDispatcherProvider;
    public final javax.inject.Provider<CoroutineScope> appScopeProvider;
    public final javax.inject.Provider<CoroutineScope> mainScopeProvider;

    // Bindings that wait for parts of other areas (see the class comment).
    public final DelegateFactory analyticsLoggerProvider = new DelegateFactory();
    public final DelegateFactory trackerManagerProvider = new DelegateFactory();
    public final DelegateFactory appInfoInternalProvider = new DelegateFactory();
    public final DelegateFactory timeProviderProvider = new DelegateFactory();
    public final DelegateFactory countrySettingsProvider = new DelegateFactory();
    public final DelegateFactory configManagerProvider = new DelegateFactory();
    public final DelegateFactory adsManagerProvider = new DelegateFactory();
    /**
     * This slot, adPrivacyProvider and bootRepositoryProvider are never given a delegate in the
     * constructor, so any get() on them throws. Every other DelegateFactory field below receives
     * one before the constructor returns.
     */
    public final DelegateFactory adMediationProvider = new DelegateFactory();
    public final DelegateFactory adPrivacyProvider = new DelegateFactory();
    public final DelegateFactory bannerLoaderProvider = new DelegateFactory();
    public final DelegateFactory bootRepositoryProvider = new DelegateFactory();
    public final DelegateFactory eventStorageProvider = new DelegateFactory();
    public final DelegateFactory deviceInfoProvider = new DelegateFactory();
    public final DelegateFactory consentManagerProvider = new DelegateFactory();
    public final DelegateFactory connectivityObserverProvider = new DelegateFactory();
    public final DelegateFactory installedAppsProvider = new DelegateFactory();

    // The SDK core.
    public final javax.inject.Provider componentServiceProvider;
    public final javax.inject.Provider loadingTrackerProvider;
    public final javax.inject.Provider trackingConfigProvider;
    public final javax.inject.Provider eventTrackerProvider;
    public final javax.inject.Provider activityTrackerProvider;
    public final javax.inject.Provider activityWatcherProvider;
    public final javax.inject.Provider visibilityTrackerProvider;
    public final javax.inject.Provider appLifecycleProvider;
    public final javax.inject.Provider preferenceStoreProvider;
    public final javax.inject.Provider scheduledWorkManagerProvider;
    public final javax.inject.Provider<NotificationStore> notificationStoreProvider;
    public final javax.inject.Provider<RequestActivitiesHandler> requestActivitiesHandlerProvider;
    public final javax.inject.Provider externalTrackersProvider;
    public final javax.inject.Provider optionalModuleProvider;
    /**
     * What extras() returns; it is built from the context alone.
     */
    public final javax.inject.Provider extensionProvider;

    // Storage and JSON.
    public final javax.inject.Provider<AppInfoProvider> appInfoProvider;
    /**
     * Kept as its concrete class because it also serves as the AppInfoProvider binding;
     * getEnvironmentInfo and getAppInfoProvider both read it. It wraps appInfoInternalProvider,
     * whose value is the AppLifecycleTracker from the APP_INFO case.
     */
    public final EnvironmentInfoProvider environmentInfoProvider;
    public final javax.inject.Provider preferencesProvider;
    /**
     * Pointed at preferencesProvider as soon as that exists. Parts given this slot and parts given
     * preferencesProvider directly therefore share one memoised value, which the SESSION,
     * COUNTRY_SETTINGS and APP_INFO cases cast to SharedPreferences.
     */
    public final DelegateFactory preferencesDelegate = new DelegateFactory();
    public final javax.inject.Provider storageCacheProvider;
    public final javax.inject.Provider moshiProvider;
    public final javax.inject.Provider<JsonParser2> jsonParserProvider;
    public final javax.inject.Provider analyticsEventSinkProvider;
    /**
     * Not wrapped in DoubleCheck itself; it wraps the memoised analytics sink.
     */
    public final javax.inject.Provider<AnalyticsEventSink> analyticsProvider;

    // Networking.
    public final javax.inject.Provider clockProviderProvider;
    public final javax.inject.Provider serviceDiscoveryProvider;
    /**
     * Kept typed because it is passed both to the OkHttp client provider and to the network
     * services factory; it wraps serviceDiscoveryProvider.
     */
    public final InternalDiscoveryProvider internalDiscoveryProvider;
    public final javax.inject.Provider okHttpClientProvider;
    public final javax.inject.Provider retrofitProvider;
    public final javax.inject.Provider restApiProvider;
    public final javax.inject.Provider externalNetworkingServiceProvider;
    public final javax.inject.Provider signatureProvider;
    public final javax.inject.Provider networkServicesProvider;
    public final javax.inject.Provider reportingServiceProvider;

    // Remote config.
    public final javax.inject.Provider adSourceFetcherProvider;
    public final DelegateFactory appConfigDelegate = new DelegateFactory();
    /**
     * Built only when something calls get() on it; the constructor never does.
     */
    public final javax.inject.Provider configRefresherProvider;

    /**
     * The DelegateFactory fields are set by their declarations before this body runs, so the body
     * can hand them out and fill them later. Fields that are passed directly must be assigned
     * above their first use, or Java would pass null. SwitchingProvider cases read the component's
     * fields only at get() time, so they carry no such ordering rule. No provider is asked for a
     * value inside this body.
     */
    public FelisComponentImpl(PreloadWebViewHolder module, Context context, Application application) {
        this.module = module;
        this.context = context;
        this.application = application;
        this.contextProvider = (InstanceFactory) InstanceFactory.create(context);

        // Memoised, unlike the default and IO dispatcher providers below, which rerun their switch
        // case on each get().
        this.mainDispatcherProvider = DoubleCheck.provider(new MainDispatcherProvider());
        this.defaultDispatcherProvider = new SwitchingProvider(this, SwitchingProvider.DEFAULT_DISPATCHER);
        this.ioDispatcherProvider = new SwitchingProvider(this, SwitchingProvider.IO_DISPATCHER);
        this.dispatcherProvider = DoubleCheck.provider(new LimitedDispatcherProvider());
        this.scopeDispatcherProvider = this.ioDispatcherProvider;
        // One scope for the whole app, on the default dispatcher; and one on the main thread.
        this.appScopeProvider = DoubleCheck.provider(new DefaultDispatcherProvider(this.defaultDispatcherProvider));
        // The main-thread scope is what configuration() returns.
        this.mainScopeProvider = DoubleCheck.provider(new CoroutineDispatcherProvider(this.mainDispatcherProvider));

        // Each SwitchingProvider wrapped in DoubleCheck runs its case once and then reuses the
        // result. Only three are left unwrapped: the default dispatcher, the IO dispatcher and the
        // config fetcher, which rerun their case on every get().
        this.componentServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.EVENT_REGISTRY));
        this.loadingTrackerProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.LOADING_TRACKER));
        this.trackingConfigProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.TRACKING_CONFIG));
        // This one EventTrackerImpl is shared by the ACTIVITY_WATCHER and VISIBILITY_TRACKER
        // cases.
        this.eventTrackerProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.EVENT_TRACKER));
        this.activityTrackerProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.ACTIVITY_TRACKER));
        this.activityWatcherProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.ACTIVITY_WATCHER));
        this.visibilityTrackerProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.VISIBILITY_TRACKER));
        this.appLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.APP_LIFECYCLE));
        this.preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.PREFERENCE_STORE));
        this.scheduledWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.SCHEDULED_WORK));
        this.notificationStoreProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.NOTIFICATION_STORE));
        this.requestActivitiesHandlerProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.REQUEST_ACTIVITIES));
        // These three are not wrapped in DoubleCheck; each is built from the context provider, and
        // the optional one also takes the module object.
        this.externalTrackersProvider = new ListServiceProvider(this.contextProvider);
        this.optionalModuleProvider = new OptionalServiceProvider(module, this.contextProvider);
        this.extensionProvider = new ExtensionProvider(this.contextProvider);

        // At this point it only holds the appInfoInternalProvider slot, which is filled near the
        // end of the constructor.
        this.environmentInfoProvider = new EnvironmentInfoProvider(this.appInfoInternalProvider);
        this.appInfoProvider = this.environmentInfoProvider;
        // The third argument is an empty set: SetFactory's builder is given zero individual and
        // zero collection providers. The result is memoised, so preferencesProvider always yields
        // one object.
        this.preferencesProvider = DoubleCheck.provider(new VersionMigrationProvider(this.contextProvider, this.environmentInfoProvider, SetFactory.builder(0, 0).build()));
        // Filled at once, so the SharedPrefsStoreProvider just below and every later user read the
        // same preferences through either provider.
        DelegateFactory.setDelegate(this.preferencesDelegate, this.preferencesProvider);
        this.storageCacheProvider = DoubleCheck.provider(new StorageCacheProvider(this.environmentInfoProvider));
        this.moshiProvider = DoubleCheck.provider(new MoshiProvider());
        this.jsonParserProvider = DoubleCheck.provider(new MoshiJsonConverterProvider((dagger.internal.Provider) this.moshiProvider));
        // The analytics sink gets the shared JSON parser, the default dispatcher for its
        // background work, and its own memoised store over the SDK preferences. Below, it is also
        // set as the analytics logger binding.
        this.analyticsEventSinkProvider = DoubleCheck.provider(new SessionProvider(new JsonParserProvider((dagger.internal.Provider) this.jsonParserProvider), new BackgroundDispatcherProvider(this.defaultDispatcherProvider), DoubleCheck.provider(new SharedPrefsStoreProvider(this.preferencesDelegate))));
        this.analyticsProvider = new AnalyticsProvider((dagger.internal.Provider) this.analyticsEventSinkProvider);

        // The CLOCK_PROVIDER case takes the signer and the appInfoProvider itself, not its value,
        // so app info is read only when the clock asks for it.
        this.clockProviderProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.CLOCK_PROVIDER));
        this.serviceDiscoveryProvider = DoubleCheck.provider(new ServiceDiscoveryFactory(this.preferencesDelegate, this.contextProvider, this.appLifecycleProvider));
        this.internalDiscoveryProvider = new InternalDiscoveryProvider((dagger.internal.Provider) this.serviceDiscoveryProvider);
        // The client is memoised, so Retrofit, the config fetcher and the metrics API all share
        // one OkHttp client with the interceptors built from the context.
        this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(this.ioDispatcherProvider, this.environmentInfoProvider, this.internalDiscoveryProvider, this.clockProviderProvider, new InterceptorListProvider(this.contextProvider)));
        this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(this.okHttpClientProvider, this.moshiProvider));
        // The REST_API case calls the Retrofit binding's b with RestApi.class; it reads
        // retrofitProvider at get() time.
        this.restApiProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.REST_API));
        // RestApiClientProvider gets the limited storage-and-network dispatcher, not the plain IO
        // one.
        this.externalNetworkingServiceProvider = DoubleCheck.provider(new RestApiClientProvider((dagger.internal.Provider) this.restApiProvider, this.clockProviderProvider, this.dispatcherProvider));
        // Wraps the context with app.di's own InstanceFactory, a different class from the Dagger
        // one used for contextProvider.
        this.signatureProvider = DoubleCheck.provider(new SignerProvider(app.di.InstanceFactory.ofInstance(context)));
        // The consent manager (through ComplianceEnvironmentProvider) and the connectivity
        // observer are delegate slots that are still empty here and filled further down.
        this.networkServicesProvider = DoubleCheck.provider(new NetworkServicesFactory(this.signatureProvider, this.internalDiscoveryProvider, this.clockProviderProvider, new ComplianceEnvironmentProvider(this.consentManagerProvider, this.environmentInfoProvider), this.connectivityObserverProvider, this.externalNetworkingServiceProvider));

        // The remote config is read through its fetcher, which is built from the config manager.
        this.adSourceFetcherProvider = DoubleCheck.provider(new ConfigSourceProvider(this.configManagerProvider, new CoroutineDispatcherProvider(this.mainDispatcherProvider)));
        // The slot now points at the same memoised fetcher. getAppConfig, networkState and every
        // user of appConfigDelegate therefore receive one object.
        DelegateFactory.setDelegate(this.appConfigDelegate, this.adSourceFetcherProvider);
        // The reporting client reads config through appConfigDelegate, so it sees the same loader
        // as getAppConfig.
        this.reportingServiceProvider = DoubleCheck.provider(new ClientFactory(this.contextProvider, this.appConfigDelegate, this.consentManagerProvider, this.environmentInfoProvider, this.signatureProvider, this.connectivityObserverProvider));
        this.configRefresherProvider = DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.CONFIG_REFRESHER));
        // The country settings read the analytics logger and the app config. The app config comes
        // from the config manager, whose user-data provider below takes the country settings, so
        // these bindings refer to one another only through delegate slots.
        DelegateFactory.setDelegate(this.countrySettingsProvider, DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.COUNTRY_SETTINGS)));
        // DeviceInfo is built here, once, during construction rather than on first use; the
        // factory hands back that same instance.
        DelegateFactory.setDelegate(this.deviceInfoProvider, InstanceFactory.create(new device.DeviceInfo(context)));
        // Logger and sink are one memoised object, so getAnalyticsLogger's users and the sink's
        // users share its state.
        DelegateFactory.setDelegate(this.analyticsLoggerProvider, this.analyticsEventSinkProvider);
        DelegateFactory.setDelegate(this.trackerManagerProvider, DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.TRACKER_MANAGER)));
        // The time provider is the SESSION case's Session.
        DelegateFactory.setDelegate(this.timeProviderProvider, DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.SESSION)));
        // Filling this slot completes environmentInfoProvider and appInfoProvider, which were
        // built around it near the start.
        DelegateFactory.setDelegate(this.appInfoInternalProvider, DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.APP_INFO)));
        // One connectivity observer, following the app lifecycle; its delayed re-check runs on the
        // default dispatcher.
        DelegateFactory.setDelegate(this.connectivityObserverProvider, DoubleCheck.provider(new app.connectivity.ConnectivityObserverProvider(this.contextProvider, this.appLifecycleProvider, new DefaultDispatcherProvider(this.defaultDispatcherProvider), this.defaultDispatcherProvider)));
        // The consent manager is compliance's ComplianceManager, loaded with the context.
        DelegateFactory.setDelegate(this.consentManagerProvider, DoubleCheck.provider(new AdServiceProvider(this.contextProvider)));
        // The config source: the remote config loader (EventTracker) that ConfigManager builds,
        // with the request's query params (ConfigStore) and post body (UserDataManager).
        PendingRefreshStoreProvider pendingRefreshStoreProvider = new PendingRefreshStoreProvider(this.contextProvider, this.jsonParserProvider);
        // The store gets the consent manager, environment info, clock and the limited dispatcher.
        ConfigStoreProvider configStoreProvider = new ConfigStoreProvider(this.consentManagerProvider, this.environmentInfoProvider, this.clockProviderProvider, this.dispatcherProvider);
        // installedAppsProvider::get captures the slot now but calls get() only when the holder
        // asks for the apps. By then the INSTALLED_APPS delegate, set below, is in place.
        ConfigManagerProvider userDataProvider = new ConfigManagerProvider(this.contextProvider, this.environmentInfoProvider, this.appInfoInternalProvider, this.countrySettingsProvider, new InstalledAppsHolderProvider(this.installedAppsProvider::get, this.dispatcherProvider), this.analyticsLoggerProvider, this.consentManagerProvider, this.dispatcherProvider);
        // Besides the store and user data, the dependencies get a metrics API made from the shared
        // Retrofit, service discovery and connectivity.
        ConfigDependenciesProvider configDependenciesProvider = new ConfigDependenciesProvider(new MetricsApiProvider(this.retrofitProvider), this.serviceDiscoveryProvider, this.connectivityObserverProvider, configStoreProvider, userDataProvider, this.analyticsLoggerProvider, this.environmentInfoProvider, this.dispatcherProvider);
        // The CONFIG_FETCHER provider is not memoised, so each get() on it makes a new
        // ConfigFetcher over the shared OkHttp client.
        ConfigApiProvider configApiProvider = new ConfigApiProvider(new SwitchingProvider(this, SwitchingProvider.CONFIG_FETCHER), pendingRefreshStoreProvider, this.environmentInfoProvider, this.preferencesProvider);
        // The config manager is the only part given eventStorageProvider, which is still empty
        // here. It takes IO through an IoDispatcherProvider wrapper and the main and default
        // dispatchers directly.
        DelegateFactory.setDelegate(this.configManagerProvider, DoubleCheck.provider(new ConfigManager(this.appLifecycleProvider, configDependenciesProvider, pendingRefreshStoreProvider, this.jsonParserProvider, this.connectivityObserverProvider, configApiProvider, this.preferencesProvider, this.environmentInfoProvider, this.storageCacheProvider, this.eventStorageProvider, new IoDispatcherProvider(this.ioDispatcherProvider), this.mainDispatcherProvider, this.defaultDispatcherProvider)));
        // No file shows the ads manager or the banner loader: AdsManager has no members and the
        // banner loader's one user (ComplianceInitializer) reads nothing of it.
        DelegateFactory.setDelegate(this.adsManagerProvider, InstanceFactory.create(new ads.AdsManager() { }));
        // createNullable(null) makes get() return null, which is what bannerLoader() returns.
        DelegateFactory.setDelegate(this.bannerLoaderProvider, InstanceFactory.createNullable(null));
        DelegateFactory.setDelegate(this.installedAppsProvider, DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.INSTALLED_APPS)));
        // The event storage is the SDK's database of analytics events.
        DelegateFactory.setDelegate(this.eventStorageProvider, DoubleCheck.provider(new SwitchingProvider(this, SwitchingProvider.EVENT_STORAGE)));
    }

    /** The banner loader that compliance initialization takes; its type is compliance's. */
    public Object bannerLoader() {
        return this.bannerLoaderProvider.get();
    }

    @Override
    public AnalyticsLogger getAnalyticsLogger() {
        // The cast works because this slot delegates to the analytics sink's provider.
        return (AnalyticsLogger) this.analyticsLoggerProvider.get();
    }

    @Override
    public AnalyticsEventSink getAnalytics() {
        return (AnalyticsEventSink) this.analyticsProvider.get();
    }

    @Override
    public ApplicationState getApplicationState() {
        return (ApplicationState) this.appLifecycleProvider.get();
    }

    @Override
    public AppConfig getAppConfig() {
        // The same memoised object that networkState() returns, only under its AppConfig type.
        return (AppConfig) this.adSourceFetcherProvider.get();
    }

    /** The remote config loader; the vivo payment reads its receipt settings (notify url) from it. */
    public AdSourceFetcher networkState() {
        return (AdSourceFetcher) this.adSourceFetcherProvider.get();
    }

    @Override
    public AppInfoProvider getAppInfoProvider() {
        // Reads the same provider as getEnvironmentInfo; only the declared type differs.
        return this.appInfoProvider.get();
    }

    @Override
    public EnvironmentInfo getEnvironmentInfo() {
        return (EnvironmentInfo) this.environmentInfoProvider.get();
    }

    @Override
    public InstalledAppsProvider getComponentHandle() {
        // The InstalledAppsProvider built by the INSTALLED_APPS case.
        return (InstalledAppsProvider) this.installedAppsProvider.get();
    }

    @Override
    public TimeProvider getTimeProvider() {
        // The Session built by the SESSION case.
        return (TimeProvider) this.timeProviderProvider.get();
    }

    @Override
    public ConnectivityObserver getConnectivityObserver() {
        return (ConnectivityObserver) this.connectivityObserverProvider.get();
    }

    @Override
    public Q_2 getRetrofit() {
        return (Q_2) this.retrofitProvider.get();
    }

    @Override
    public JsonParser2 jsonParser() {
        return this.jsonParserProvider.get();
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        // The IO dispatcher limited by LimitedDispatcherProvider, not the plain
        // ioDispatcherProvider.
        return this.dispatcherProvider.get();
    }

    @Override
    public CoroutineDispatcher defaultDispatcher() {
        return this.defaultDispatcherProvider.get();
    }

    @Override
    public RequestActivitiesHandler requestActivitiesHandler() {
        return this.requestActivitiesHandlerProvider.get();
    }

    @Override
    public CoroutineScope configuration() {
        return this.mainScopeProvider.get();
    }

    @Override
    public Object extras() {
        return this.extensionProvider.get();
    }

    @Override
    public PreferenceStore dataStore() {
        // A PreferenceStore over the context, separate from the SharedPreferences behind
        // preferencesProvider.
        return (PreferenceStore) this.preferenceStoreProvider.get();
    }

    @Override
    public File cache() {
        return (File) this.storageCacheProvider.get();
    }

    /**
     * Builds the component's own parts that have no provider class; id picks the part. Scoped
     * parts are wrapped in DoubleCheck by the component, so each is built once.
     */
    public static final class SwitchingProvider implements dagger.internal.Provider {
        /**
         * Ids 0 to 23, each with exactly one case in get().
         */
        static final int EVENT_REGISTRY = 0;
        static final int LOADING_TRACKER = 1;
        static final int TRACKING_CONFIG = 2;
        static final int EVENT_TRACKER = 3;
        static final int ACTIVITY_TRACKER = 4;
        static final int ACTIVITY_WATCHER = 5;
        static final int VISIBILITY_TRACKER = 6;
        static final int APP_LIFECYCLE = 7;
        static final int PREFERENCE_STORE = 8;
        static final int SCHEDULED_WORK = 9;
        static final int CONFIG_REFRESHER = 10;
        static final int NOTIFICATION_STORE = 11;
        static final int REST_API = 12;
        static final int DEFAULT_DISPATCHER = 13;
        static final int IO_DISPATCHER = 14;
        static final int REQUEST_ACTIVITIES = 15;
        static final int CLOCK_PROVIDER = 16;
        static final int COUNTRY_SETTINGS = 17;
        static final int TRACKER_MANAGER = 18;
        static final int APP_INFO = 19;
        static final int SESSION = 20;
        static final int CONFIG_FETCHER = 21;
        static final int INSTALLED_APPS = 22;
        static final int EVENT_STORAGE = 23;

        public final FelisComponentImpl component;
        public final int id;

        public SwitchingProvider(FelisComponentImpl component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public Object get() {
            // The component's fields are read here at call time, when the constructor has assigned
            // them all.
            FelisComponentImpl c = this.component;
            switch (this.id) {
                case EVENT_REGISTRY:
                    return new EventRegistry();
                case LOADING_TRACKER:
                    return new LoadingTracker();
                case TRACKING_CONFIG:
                    return new TrackingConfig();
                case EVENT_TRACKER:
                    return new EventTrackerImpl();
                case ACTIVITY_TRACKER:
                    return new ActivityTracker();
                case ACTIVITY_WATCHER:
                    return new ActivityWatcher((EventTrackerImpl) c.eventTrackerProvider.get());
                case VISIBILITY_TRACKER:
                    // Shares the memoised EventTrackerImpl with ACTIVITY_WATCHER, and takes the
                    // memoised ActivityTracker.
                    return new VisibilityTrackerImpl((EventTrackerImpl) c.eventTrackerProvider.get(), (ActivityTracker) c.activityTrackerProvider.get());
                case APP_LIFECYCLE:
                    // ProcessLifecycleOwner gives the lifecycle of the whole app process, not of
                    // one activity.
                    return new AppLifecycleHolder(ProcessLifecycleOwner.get().getLifecycle());
                case PREFERENCE_STORE:
                    return new PreferenceStore(c.context);
                case SCHEDULED_WORK:
                    return new ScheduledWorkManager(c.appScopeProvider.get());
                case CONFIG_REFRESHER:
                    return new ConfigRefresherImpl(c.appScopeProvider.get(), (ApplicationState) c.appLifecycleProvider.get(), (AdSourceFetcher) c.adSourceFetcherProvider.get());
                case NOTIFICATION_STORE:
                    // A private SharedPreferences file named by NotificationStore.FILE_NAME, with
                    // the IO dispatcher.
                    return new NotificationStore(c.context.getSharedPreferences(NotificationStore.FILE_NAME, Context.MODE_PRIVATE), c.ioDispatcherProvider.get());
                case REST_API:
                    return ((Q_2) c.retrofitProvider.get()).b(RestApi.class);
                case DEFAULT_DISPATCHER:
                    return Dispatchers.getDefault();
                case IO_DISPATCHER:
                    return Dispatchers.getIO();
                case REQUEST_ACTIVITIES:
                    return new RequestActivitiesHandler();
                case CLOCK_PROVIDER:
                    // Passes the appInfoProvider itself, so the clock reads app info only when it
                    // needs it.
                    return new ClockProviderImpl(c.context, (RequestSigner) c.signatureProvider.get(), c.appInfoProvider);
                case COUNTRY_SETTINGS:
                    // The chosen country is kept in the SDK's own preferences.
                    return new CountrySettings((AnalyticsLogger) c.analyticsLoggerProvider.get(), (AppConfig) c.appConfigDelegate.get(), new CountryRepository((SharedPreferences) c.preferencesDelegate.get(), c.dispatcherProvider.get()));
                case TRACKER_MANAGER:
                    // Runs on the app-wide scope, like ScheduledWorkManager and the config
                    // refresher.
                    return new TrackerManager(c.appScopeProvider.get());
                case SESSION:
                    // The session's number is kept in the SDK's preferences.
                    return new Session((SharedPreferences) c.preferencesDelegate.get());
                case INSTALLED_APPS:
                    // The maker's own apps (its packages lie under com.ixtenix), listed without
                    // waiting for consent and without the system apps.
                    ContextHolder apps = new ContextHolder(c.context, (ConsentManager) c.consentManagerProvider.get(), java.util.Collections.singletonList("com.ixtenix"), c.ioDispatcherProvider.get());
                    // The two false flags and the holder are passed as built above.
                    return new InstalledAppsProvider(new InstalledAppsCollector(false, apps, false));
                case EVENT_STORAGE:
                    // Registers the migration from version 1 to 2. Wrapped in DoubleCheck, so
                    // there is one database instance per component.
                    return androidx.room.Room.databaseBuilder(c.context, FelisDatabase.class, FelisDatabase.NAME).addMigrations(new TrimAnalyticsEventsMigration(1, 2)).build();
                case CONFIG_FETCHER:
                    // A new ConfigFetcher on every get(), since this case's provider is not
                    // memoised.
                    return new ConfigFetcher((okhttp3.OkHttpClient) c.okHttpClientProvider.get());
                case APP_INFO:
                    // This flavour has no advertising id service: the retriever's lazy yields null.
                    CoroutineDispatcher main = c.mainDispatcherProvider.get();
                    AdvertisingIdProvider advertisingId = new AdvertisingIdProvider(c.context, main, c.appScopeProvider.get(), () -> null);
                    // The context is handed over as a lambda, along with the main dispatcher.
                    WebViewHolder deviceInfo = new WebViewHolder(() -> c.context, main);
                    // The preferences are handed over as a lambda, so they are read only when the
                    // tracker calls it; it also gets the limited dispatcher.
                    return new AppLifecycleTracker((AppLifecycleHolder) c.appLifecycleProvider.get(), c.context, new UidRetriever(), advertisingId, () -> (SharedPreferences) c.preferencesDelegate.get(), deviceInfo, c.dispatcherProvider.get());
                default:
                    // Reached only if a SwitchingProvider is made with an id outside 0 to 23.
                    throw new AssertionError(this.id);
            }
        }
    }
}
