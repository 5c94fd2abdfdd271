/*
 * Builds the ad SDK's object graph in one constructor: it wires settings, compliance, reporting,
 * session and connectivity providers into a shared app-services provider, then into lifecycle-side
 * providers, and from those into one supplier, one ad provider and one selector per ad format. The
 * constructor only connects providers. It makes no get() call itself, so no service is asked for
 * its object while the graph is built. Every provider is stored in a public final field or a local
 * that later lines read, so the statement order is a dependency order. The selectors and
 * serviceLoaderProvider are read by no later line and are left as fields for outside callers.
 */
package ad.factory;

import app.ads.settings.AdSettings;
import ads.config.AdsEnvironmentInfoFactory;
import ads.config.ComplianceRepositoryFactory;
import ads.config.ComplianceServiceFactory;
import ads.config.ConfigLoaderFactory;
import ads.config.EnvironmentFactory;
import ads.config.ErrorReporter;
import ads.config.ReporterFactory;
import ads.inventory.AdInventoryFactory;
import ads.mediation.MediationFactory;
import ads.verify.SessionProvider;
import app.adprovider.AdProviderCollection;
import app.bidding.ExternalBiddingAdAdapterFactoryProvider;
import app.rtb.RtbFactory;
import tracking.TrackerBinder;
import adconfig.AdDisplayConfig;
import adconfig.AdDisplayDefaults;
import choreographer.BannerAdContainerChoreographerSource;
import choreographer.BannerAdContainerChoreographerFactory;
import filelogging.LoggingConfig;

import android.content.Context;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field is public and final and is set exactly once in the constructor, so the graph cannot
 * be rewired after construction.
 */
public final class AdServiceContainer implements ServiceMarker {
   /**
    * The constructor arguments are kept as they are given; context and adSettings are also wrapped
    * in instance factories further down, so they can be passed where a provider is expected.
    */
   public final Context context;
   public final PropertyChangeSupport propertyChangeSupport;
   public final AdSettings adConfigHolder;
   /**
    * Shared fallback provider read by the reporter, the compliance service, the app-services
    * provider and the environment factory.
    */
   public final dagger.internal.Provider fallbackProvider;
   /**
    * Kept as a field because two consumers use it: the compliance repository, and the rewarded
    * selector, which takes it unwrapped.
    */
   public final DataStoreSupplier dataStoreSupplier;
   public final dagger.internal.Provider complianceRepositoryProvider;
   public final TrackerSupplier trackerSupplier;
   public final dagger.internal.Provider configLoaderProvider;
   public final ConnectivityObserverProvider connectivityObserverProvider;
   public final SdkComponentProvider sdkComponentProvider;
   /**
    * Despite its name, this holds a DispatcherProvider built over the executor-service provider.
    * The reporter, the environment factory and the session provider all read it.
    */
   public final DispatcherProvider sessionFlushTask;
   public final dagger.internal.Provider complianceServiceProvider;
   public final dagger.internal.Provider errorReporterRegistry;
   public final ComponentHandleProvider componentHandleProvider;
   /**
    * Holds the adSettings argument in a factory whose get returns that same object. The
    * environment-info provider and the environment factory read it.
    */
   public final dagger.internal.InstanceFactory adSettingsInstance;
   public final dagger.internal.Provider environmentInfoProvider;
   /**
    * Session provider built over sessionFlushTask. Most downstream builders pass it into the slot
    * the supplier classes call taskExecutorSupplier.
    */
   public final app.di.Provider sessionProvider;
   /**
    * Hub of the graph: almost every later provider, supplier and ad provider takes it as an
    * argument.
    */
   public final app.di.Provider appServicesProvider;
   public final dagger.internal.Provider connectivityTracker;
   public final dagger.internal.Provider trackerBinder;
   public final dagger.internal.Provider environmentFactoryProvider;
   /**
    * Lifecycle observer built over sessionProvider. It is the single source for the one-argument
    * lifecycle providers and the last argument of every ad supplier.
    */
   public final dagger.internal.Provider lifecycleObserverProvider;
   public final dagger.internal.Provider connectivityLifecycleSource;
   public final dagger.internal.Provider lifecycleDispatcher;
   public final dagger.internal.Provider lifecycleGuard;
   public final dagger.internal.Provider lifecycleSuspendable;
   public final dagger.internal.Provider lifecycleRegistrar;
   public final dagger.internal.Provider lifecycleObserverB;
   public final dagger.internal.Provider lifecycleObserverFactory;
   public final dagger.internal.Provider lifecycleAdapter;
   public final dagger.internal.Provider lifecycleObserverFactoryThree;
   public final dagger.internal.Provider lifecycleHook;
   public final dagger.internal.Provider lifecycleMonitor;
   /**
    * Built from app services and the connectivity tracker. It goes into setFactory as a collection
    * contributor, not as a single element.
    */
   public final PluginSetProvider pluginSet;
   /**
    * Aggregates the trackerBinder provider as one element and pluginSet as a collection.
    * AdProviderCollection takes it.
    */
   public final app.di.SetFactory setFactory;
   public final AdInventoryFactory adInventoryFactory;
   public final dagger.internal.Provider adInventoryFactoryProvider;
   public final ExternalBiddingAdAdapterFactoryProvider externalBiddingFactory;
   public final dagger.internal.Provider externalBiddingFactoryProvider;
   public final RtbFactory rtbFactory;
   public final dagger.internal.Provider rtbFactoryProvider;
   public final AdProviderCollection adProviderCollection;
   public final dagger.internal.Provider adProviderCollectionProvider;
   public final dagger.internal.Provider connectivityLifecycleTracker;
   public final dagger.internal.Provider connectivityLifecycleHandler;
   public final dagger.internal.Provider lifecycleNotifier;
   public final dagger.internal.Provider lifecycleWatcher;
   public final dagger.internal.Provider lifecycleObserverE;
   public final dagger.internal.Provider lifecycleSubscriber;
   public final dagger.internal.Provider lifecycleObserverC;
   public final dagger.internal.Provider lifecycleObserverFactoryTwo;
   public final dagger.internal.Provider lifecycleBinder;
   public final dagger.internal.Provider lifecycleObserver;
   public final dagger.internal.Provider lifecycleBridge;
   public final dagger.internal.Provider connectivityLifecycleView;
   public final dagger.internal.Provider lifecycleListener;
   public final dagger.internal.Provider lifecycleRelay;
   public final dagger.internal.Provider lifecycleObserverRegistry;
   public final dagger.internal.Provider baseSettingsProvider;
   /**
    * Wraps the PropertyChangeSupport argument. Every ad supplier and AdDisplayConfig get this one
    * holder, so all of them share the same change-support object.
    */
   public final dagger.internal.InstanceFactory propertyChangeSupportInstance;
   public final AdDisplayConfig adDisplayConfig;
   public final dagger.internal.Provider mediationSettingsProvider;
   public final dagger.internal.Provider connectivityLifecycleController;
   public final dagger.internal.Provider appServicesObserver;
   public final AdDisplayDefaults adDisplayDefaults;
   public final MediationFactory mediationFactory;
   public final dagger.internal.Provider mediationFactoryProvider;
   public final dagger.internal.Provider interstitialProvider;
   public final dagger.internal.Provider displayController;
   public final dagger.internal.Provider adStorageBridge;
   public final dagger.internal.Provider eventUtilProvider;
   public final dagger.internal.Provider interstitialAdProvider;
   public final dagger.internal.Provider selectorIxbeNiaB;
   public final dagger.internal.Provider defaultBannerProvider2;
   public final dagger.internal.Provider adStorageHandle;
   public final dagger.internal.Provider adStorageRelay;
   /**
    * Despite the field name, it holds a BannerAdContainerChoreographerFactory. It is passed to
    * DefaultBannerProvider without wrapping.
    */
   public final BannerAdContainerChoreographerFactory serviceHolder;
   public final dagger.internal.Provider defaultBannerProvider;
   public final dagger.internal.Provider selectorDisplayB;
   public final dagger.internal.Provider adjustableBannerProvider2;
   public final dagger.internal.Provider adStorageHolder;
   public final dagger.internal.Provider adStorageDisplay;
   /**
    * Despite the field name, it holds a BannerAdContainerChoreographerSource. It is passed to
    * AdjustableBannerProvider without wrapping.
    */
   public final BannerAdContainerChoreographerSource reporterHolder;
   public final dagger.internal.Provider adjustableBannerProvider;
   public final dagger.internal.Provider selectorDisplay;
   public final dagger.internal.Provider autoNewsProvider;
   public final dagger.internal.Provider displayStorageController;
   public final dagger.internal.Provider adStorageTracker;
   public final dagger.internal.Provider autoNewsAdProvider;
   public final dagger.internal.Provider selectorIxbeNia;
   public final dagger.internal.Provider talbeVioProvider;
   public final dagger.internal.Provider displayCoordinator;
   public final dagger.internal.Provider adStorageMonitor;
   public final dagger.internal.Provider selectorDisplayLink;
   public final dagger.internal.Provider dreamBubbleProvider;
   public final dagger.internal.Provider displayPresenter;
   public final dagger.internal.Provider selectorDisplayDetail;
   public final dagger.internal.Provider rewardedAdSupplier;
   public final dagger.internal.Provider adDisplayStorageController;
   public final dagger.internal.Provider selectorCompliance;
   public final dagger.internal.Provider ttftvMrecController;
   public final dagger.internal.Provider displayHost;
   public final dagger.internal.Provider selectorDisplayPair;
   /**
    * Holds the NativeAdProvider2 built over lifecycleRegistrar, whatever the field name suggests.
    * selectorNative reads it as its supplier.
    */
   public final dagger.internal.Provider purchaseEventAction;
   public final dagger.internal.Provider displayLayout;
   public final dagger.internal.Provider selectorNative;
   public final dagger.internal.Provider splashAdSupplier;
   public final dagger.internal.Provider displayBinder;
   public final dagger.internal.Provider selectorSplash;
   public final dagger.internal.Provider hotSplashAdSupplier;
   public final dagger.internal.Provider displayRenderer;
   public final dagger.internal.Provider selectorDisplayFlag;
   public final dagger.internal.Provider ixbeNiaGridAdSupplier;
   public final dagger.internal.Provider displayView;
   public final dagger.internal.Provider adStorageHook;
   public final dagger.internal.Provider ixbeNiaGridAdProvider;
   public final dagger.internal.Provider selectorIxbeNiaGrid;
   public final dagger.internal.Provider serviceLoaderProvider;
   /**
    * Where the config update worker logs a failed update: the debug file log, which writes only
    * while it is on.
    */
   public final javax.inject.Provider<LoggingConfig> logger = () -> LoggingConfig.INSTANCE;

   /**
    * Statement order is load-bearing. Each line reads fields assigned above it, and a field read
    * before its assignment is still null, so that null would be handed to the consumer with no
    * compile error. Moving a line means checking every argument it passes.
    */
   public AdServiceContainer(ControllerHolder controllerHolder, Context context, PropertyChangeSupport propertyChangeSupport, AdSettings adSettings) {
      this.context = context;
      this.propertyChangeSupport = propertyChangeSupport;
      this.adConfigHolder = adSettings;
      this.fallbackProvider = app.di.DoubleCheck.provider(SingletonProviders.fallbackProvider);
      this.dataStoreSupplier = new DataStoreSupplier();
      // Reads dataStoreSupplier, so the line above must run first.
      this.complianceRepositoryProvider = app.di.DoubleCheck.provider(new ComplianceRepositoryFactory(this.dataStoreSupplier));
      this.trackerSupplier = new TrackerSupplier();
      // Local used only by the config loader on the next line.
      ComponentEventSourceProvider componentEventSource = new ComponentEventSourceProvider();
      this.configLoaderProvider = app.di.DoubleCheck.provider(new ConfigLoaderFactory(componentEventSource));
      this.connectivityObserverProvider = new ConnectivityObserverProvider();
      this.sdkComponentProvider = new SdkComponentProvider();
      // The executor-service provider stays local. Its only consumer is the DispatcherProvider
      // stored as sessionFlushTask.
      app.di.Provider executorService = app.di.DoubleCheck.provider(SingletonProviders.executorServiceProvider);
      this.sessionFlushTask = new DispatcherProvider(executorService);
      // The reporter is local and has one consumer, the compliance service on the next line. It
      // draws on the config loader, the fallback, connectivity observer, SDK component and session
      // flush task, so all five must already be set.
      dagger.internal.Provider reporter = app.di.DoubleCheck.provider(new ReporterFactory(this.configLoaderProvider, this.fallbackProvider, this.connectivityObserverProvider, this.sdkComponentProvider, this.sessionFlushTask));
      this.complianceServiceProvider = app.di.DoubleCheck.provider(new ComplianceServiceFactory(this.fallbackProvider, this.trackerSupplier, reporter));
      this.errorReporterRegistry = app.di.DoubleCheck.provider(ErrorReporter.registryProvider);
      this.componentHandleProvider = new ComponentHandleProvider();
      // The cast is needed because the field has the concrete InstanceFactory type while create's
      // declared return type is broader.
      this.adSettingsInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(adSettings);
      this.environmentInfoProvider = app.di.DoubleCheck.provider(new AdsEnvironmentInfoFactory(this.sdkComponentProvider, this.componentHandleProvider, this.adSettingsInstance));
      this.sessionProvider = app.di.DoubleCheck.provider(new SessionProvider(this.sessionFlushTask));
      // App services take six inputs: fallback, compliance repository, compliance service,
      // error-reporter registry, environment info and session. All of them are assigned above,
      // which is why this line sits here.
      this.appServicesProvider = app.di.DoubleCheck.provider(new AppServicesProvider(this.fallbackProvider, this.complianceRepositoryProvider, this.complianceServiceProvider, this.errorReporterRegistry, this.environmentInfoProvider, this.sessionProvider));
      ComponentServiceProvider componentService = new ComponentServiceProvider();
      // The component-service provider is local and used only by the connectivity tracker. The
      // tracker is later read by trackerBinder, pluginSet and the three inventory-side factories.
      this.connectivityTracker = app.di.DoubleCheck.provider(new ConnectivityTrackerProvider(this.appServicesProvider, this.connectivityObserverProvider, componentService));
      this.trackerBinder = app.di.DoubleCheck.provider(new TrackerBinder(this.connectivityTracker, this.appServicesProvider));
      // Local context holder, read only by the environment factory.
      dagger.internal.InstanceFactory contextInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(context);
      this.environmentFactoryProvider = app.di.DoubleCheck.provider(new EnvironmentFactory(contextInstance, this.fallbackProvider, this.adSettingsInstance, this.sessionFlushTask));
      this.lifecycleObserverProvider = app.di.DoubleCheck.provider(new LifecycleObserverProvider2(this.sessionProvider));
      // First of five connectivity-lifecycle providers built from the same triple: app services,
      // connectivity observer and lifecycle observer. The others are Tracker, Handler, View and
      // Controller.
      this.connectivityLifecycleSource = app.di.DoubleCheck.provider(new ConnectivityLifecycleSourceProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      // These one-argument providers each feed one ad format's chain further down. Dispatcher
      // feeds interstitial, Guard and Suspendable feed rewarded, Registrar feeds native, ObserverB
      // feeds splash, ObserverFactory feeds hot splash, Adapter feeds auto news, FactoryThree
      // feeds TalbeVio, Hook feeds dream bubble and Monitor feeds the IxbeNia grid.
      this.lifecycleDispatcher = app.di.DoubleCheck.provider(new LifecycleDispatcherProvider(this.lifecycleObserverProvider));
      this.lifecycleGuard = app.di.DoubleCheck.provider(new LifecycleGuardProvider(this.lifecycleObserverProvider));
      this.lifecycleSuspendable = app.di.DoubleCheck.provider(new LifecycleSuspendableProvider(this.lifecycleObserverProvider));
      this.lifecycleRegistrar = app.di.DoubleCheck.provider(new LifecycleRegistrarProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverB = app.di.DoubleCheck.provider(new LifecycleObserverProviderB(this.lifecycleObserverProvider));
      this.lifecycleObserverFactory = app.di.DoubleCheck.provider(new LifecycleObserverFactory(this.lifecycleObserverProvider));
      this.lifecycleAdapter = app.di.DoubleCheck.provider(new LifecycleAdapterProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverFactoryThree = app.di.DoubleCheck.provider(new LifecycleObserverFactoryThree(this.lifecycleObserverProvider));
      this.lifecycleHook = app.di.DoubleCheck.provider(new LifecycleHookProvider(this.lifecycleObserverProvider));
      this.lifecycleMonitor = app.di.DoubleCheck.provider(new LifecycleMonitorProvider(this.lifecycleObserverProvider));
      this.pluginSet = new PluginSetProvider(this.appServicesProvider, this.connectivityTracker);
      app.di.InstanceFactory emptySet = app.di.SetFactory.EMPTY_SET_PROVIDER;
      // Both lists are sized for one entry and get exactly one each: trackerBinder as an
      // individual provider, and pluginSet as a collection provider.
      List providers = new ArrayList<>(1);
      List collectionProviders = new ArrayList<>(1);
      collectionProviders.add(this.pluginSet);
      providers.add(this.trackerBinder);
      this.setFactory = new app.di.SetFactory(providers, collectionProviders);
      // The three inventory-side factories are each kept both unwrapped and wrapped.
      // AdProviderCollection receives only the wrapped forms, together with setFactory.
      this.adInventoryFactory = new AdInventoryFactory(this.appServicesProvider, this.connectivityTracker);
      this.adInventoryFactoryProvider = app.di.DoubleCheck.provider(this.adInventoryFactory);
      this.externalBiddingFactory = new ExternalBiddingAdAdapterFactoryProvider(this.appServicesProvider, this.connectivityTracker);
      this.externalBiddingFactoryProvider = app.di.DoubleCheck.provider(this.externalBiddingFactory);
      this.rtbFactory = new RtbFactory(this.appServicesProvider, this.connectivityTracker);
      this.rtbFactoryProvider = app.di.DoubleCheck.provider(this.rtbFactory);
      this.adProviderCollection = new AdProviderCollection(this.appServicesProvider, this.setFactory, this.adInventoryFactoryProvider, this.externalBiddingFactoryProvider, this.rtbFactoryProvider);
      this.adProviderCollectionProvider = app.di.DoubleCheck.provider(this.adProviderCollection);
      // This block builds the lifecycle providers that no format chain reads. AdDisplayConfig and
      // AdDisplayDefaults consume them, and both take all fifteen.
      this.connectivityLifecycleTracker = app.di.DoubleCheck.provider(new ConnectivityLifecycleTrackerProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.connectivityLifecycleHandler = app.di.DoubleCheck.provider(new ConnectivityLifecycleHandlerProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.lifecycleNotifier = app.di.DoubleCheck.provider(new LifecycleNotifierProvider(this.lifecycleObserverProvider));
      this.lifecycleWatcher = app.di.DoubleCheck.provider(new LifecycleWatcherProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverE = app.di.DoubleCheck.provider(new LifecycleObserverProviderE(this.lifecycleObserverProvider));
      this.lifecycleSubscriber = app.di.DoubleCheck.provider(new LifecycleSubscriberProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverC = app.di.DoubleCheck.provider(new LifecycleObserverProviderC(this.lifecycleObserverProvider));
      this.lifecycleObserverFactoryTwo = app.di.DoubleCheck.provider(new LifecycleObserverFactoryTwo(this.lifecycleObserverProvider));
      this.lifecycleBinder = app.di.DoubleCheck.provider(new LifecycleBinderProvider(this.lifecycleObserverProvider));
      this.lifecycleObserver = app.di.DoubleCheck.provider(new LifecycleObserverProvider(this.lifecycleObserverProvider));
      this.lifecycleBridge = app.di.DoubleCheck.provider(new LifecycleBridgeProvider(this.lifecycleObserverProvider));
      this.connectivityLifecycleView = app.di.DoubleCheck.provider(new ConnectivityLifecycleViewProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.lifecycleListener = app.di.DoubleCheck.provider(new LifecycleListenerProvider(this.lifecycleObserverProvider));
      this.lifecycleRelay = app.di.DoubleCheck.provider(new LifecycleRelayProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverRegistry = app.di.DoubleCheck.provider(new LifecycleObserverRegistryProvider(this.lifecycleObserverProvider));
      this.baseSettingsProvider = app.di.DoubleCheck.provider(SingletonProviders.baseSettingsProvider);
      // The holder must exist before the AdDisplayConfig call below and before any ad supplier,
      // since all of them take it.
      this.propertyChangeSupportInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(propertyChangeSupport);
      // Takes eighteen positional arguments, most of them dagger.internal.Provider, so a swap compiles silently. The
      // order is fifteen lifecycle-side providers, then base settings, the provider collection and
      // the change support.
      this.adDisplayConfig = new AdDisplayConfig(this.connectivityLifecycleTracker, this.connectivityLifecycleHandler, this.lifecycleNotifier, this.lifecycleWatcher, this.lifecycleObserverE, this.lifecycleSubscriber, this.lifecycleObserverC, this.lifecycleObserverFactoryTwo, this.lifecycleBinder, this.lifecycleObserver, this.lifecycleBridge, this.connectivityLifecycleView, this.lifecycleListener, this.lifecycleRelay, this.lifecycleObserverRegistry, this.baseSettingsProvider, this.adProviderCollectionProvider, this.propertyChangeSupportInstance);
      // Mediation settings come from a shared singleton provider and go only into the mediation
      // factory.
      this.mediationSettingsProvider = app.di.DoubleCheck.provider(SingletonProviders.mediationSettingsProvider);
      this.connectivityLifecycleController = app.di.DoubleCheck.provider(new ConnectivityLifecycleControllerProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      // Built from app services and the lifecycle observer. It is both an AdDisplayDefaults
      // argument and the storage source of the MREC chain.
      this.appServicesObserver = app.di.DoubleCheck.provider(new AppServicesObserverProvider(this.appServicesProvider, this.lifecycleObserverProvider));
      // Takes twenty-six positional providers. It opens with the eleven format storage sources,
      // except lifecycleSuspendable and lifecycleMonitor, and ends with lifecycleMonitor,
      // lifecycleObserverRegistry and base settings. The shared lifecycle providers do not come in
      // AdDisplayConfig's order: lifecycleBinder comes before lifecycleWatcher, and
      // lifecycleSubscriber before lifecycleObserverE. A swap still compiles.
      this.adDisplayDefaults = new AdDisplayDefaults(this.connectivityLifecycleSource, this.connectivityLifecycleController, this.lifecycleDispatcher, this.lifecycleAdapter, this.lifecycleObserverFactoryThree, this.lifecycleHook, this.lifecycleGuard, this.lifecycleRegistrar, this.appServicesObserver, this.lifecycleObserverB, this.lifecycleObserverFactory, this.connectivityLifecycleTracker, this.connectivityLifecycleHandler, this.lifecycleNotifier, this.lifecycleBinder, this.lifecycleWatcher, this.lifecycleSubscriber, this.lifecycleObserverE, this.lifecycleObserverC, this.lifecycleObserverFactoryTwo, this.connectivityLifecycleView, this.lifecycleListener, this.lifecycleRelay, this.lifecycleMonitor, this.lifecycleObserverRegistry, this.baseSettingsProvider);
      // The mediation factory combines display config, mediation settings and display defaults.
      // Its wrapped provider is the second argument of every ad supplier.
      this.mediationFactory = new MediationFactory(this.adDisplayConfig, this.mediationSettingsProvider, this.adDisplayDefaults);
      this.mediationFactoryProvider = app.di.DoubleCheck.provider(this.mediationFactory);
      // Format suppliers share one seven-slot order: provider collection, mediation factory, the
      // format's storage source, session, app services, change support and lifecycle observer. In
      // the supplier classes these slots are read as adapter registry, selector registry, storage,
      // task executor, app services, change support and lifecycle observer. The rewarded supplier
      // adds a second storage source in slot four.
      this.interstitialProvider = app.di.DoubleCheck.provider(new InterstitialProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleDispatcher, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      // The interstitial ad provider's display and storage parts are both built over
      // lifecycleDispatcher, which is the same source the interstitial supplier gets.
      this.displayController = app.di.DoubleCheck.provider(new DisplayControllerProvider(this.lifecycleDispatcher));
      this.adStorageBridge = app.di.DoubleCheck.provider(new AdStorageBridgeProvider(this.lifecycleDispatcher));
      // The event-util provider is a shared singleton provider and is the fifth argument of every
      // ad provider.
      this.eventUtilProvider = app.di.DoubleCheck.provider(SingletonProviders.eventUtilProvider);
      this.interstitialAdProvider = app.di.DoubleCheck.provider(new InterstitialAdProvider(this.displayController, this.adStorageBridge, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      // Selector argument order also varies. The selectors over interstitialProvider, both
      // banners, autoNewsProvider and ixbeNiaGridAdSupplier take the supplier first. Those for
      // manual news, dream bubble, MREC, native, splash and hot splash take the ad provider first.
      this.selectorIxbeNiaB = app.di.DoubleCheck.provider(new SelectorIxbeNiaProviderB(this.interstitialProvider, this.interstitialAdProvider));
      this.defaultBannerProvider2 = app.di.DoubleCheck.provider(new DefaultBannerProvider2(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.connectivityLifecycleSource, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      // The default banner's two storage parts are built over connectivityLifecycleSource.
      // DefaultBannerProvider takes them first, then the source itself, the session,
      // serviceHolder, app services, event util and the lifecycle observer.
      this.adStorageHandle = app.di.DoubleCheck.provider(new AdStorageHandleProvider(this.connectivityLifecycleSource));
      this.adStorageRelay = app.di.DoubleCheck.provider(new AdStorageRelayProvider(this.connectivityLifecycleSource));
      this.serviceHolder = new BannerAdContainerChoreographerFactory(this.appServicesProvider);
      this.defaultBannerProvider = app.di.DoubleCheck.provider(new DefaultBannerProvider(this.adStorageHandle, this.adStorageRelay, this.connectivityLifecycleSource, this.sessionProvider, this.serviceHolder, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplayB = app.di.DoubleCheck.provider(new SelectorDisplayProviderB(this.defaultBannerProvider2, this.defaultBannerProvider));
      // The adjustable banner repeats the default banner's layout, with
      // connectivityLifecycleController as the source and reporterHolder in serviceHolder's slot.
      this.adjustableBannerProvider2 = app.di.DoubleCheck.provider(new AdjustableBannerProvider2(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.connectivityLifecycleController, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.adStorageHolder = app.di.DoubleCheck.provider(new AdStorageHolderProvider(this.connectivityLifecycleController));
      this.adStorageDisplay = app.di.DoubleCheck.provider(new AdStorageDisplayProvider(this.connectivityLifecycleController));
      this.reporterHolder = new BannerAdContainerChoreographerSource(this.appServicesProvider);
      this.adjustableBannerProvider = app.di.DoubleCheck.provider(new AdjustableBannerProvider(this.adStorageHolder, this.adStorageDisplay, this.connectivityLifecycleController, this.sessionProvider, this.reporterHolder, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplay = app.di.DoubleCheck.provider(new SelectorDisplayProvider(this.adjustableBannerProvider2, this.adjustableBannerProvider));
      // The auto-news chain uses lifecycleAdapter: once as the supplier's storage source and once
      // for each of the ad provider's two storage parts.
      this.autoNewsProvider = app.di.DoubleCheck.provider(new AutoNewsProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleAdapter, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayStorageController = app.di.DoubleCheck.provider(new DisplayStorageControllerProvider(this.lifecycleAdapter));
      this.adStorageTracker = app.di.DoubleCheck.provider(new AdStorageTrackerProvider(this.lifecycleAdapter));
      this.autoNewsAdProvider = app.di.DoubleCheck.provider(new AutoNewsAdProvider(this.displayStorageController, this.adStorageTracker, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorIxbeNia = app.di.DoubleCheck.provider(new SelectorIxbeNiaProvider(this.autoNewsProvider, this.autoNewsAdProvider));
      // The TalbeVio chain uses lifecycleObserverFactoryThree in the same way. Its ad provider
      // stays local because only its selector reads it.
      this.talbeVioProvider = app.di.DoubleCheck.provider(new TalbeVioProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleObserverFactoryThree, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayCoordinator = app.di.DoubleCheck.provider(new DisplayCoordinatorProvider(this.lifecycleObserverFactoryThree));
      this.adStorageMonitor = app.di.DoubleCheck.provider(new AdStorageMonitorProvider(this.lifecycleObserverFactoryThree));
      app.di.Provider talbeVioAdProvider = app.di.DoubleCheck.provider(new TalbeVioAdProvider(this.displayCoordinator, this.adStorageMonitor, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorDisplayLink = app.di.DoubleCheck.provider(new SelectorDisplayLinkProvider(talbeVioAdProvider, this.talbeVioProvider));
      this.dreamBubbleProvider = app.di.DoubleCheck.provider(new DreamBubbleProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleHook, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayPresenter = app.di.DoubleCheck.provider(new DisplayPresenterProvider(this.lifecycleHook));
      // The dream bubble ad provider takes seven arguments. Besides its two parts it gets
      // lifecycleHook itself and the lifecycle observer, which most other ad providers do not.
      dagger.internal.Provider adStorageWatcher = app.di.DoubleCheck.provider(new AdStorageWatcherProvider(this.lifecycleHook));
      dagger.internal.Provider dreamBubbleAdProvider = app.di.DoubleCheck.provider(new DreamBubbleAdProvider(this.displayPresenter, adStorageWatcher, this.lifecycleHook, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplayDetail = app.di.DoubleCheck.provider(new SelectorDisplayDetailProvider(dreamBubbleAdProvider, this.dreamBubbleProvider));
      // The rewarded supplier takes lifecycleGuard in its adStorageSupplier slot and
      // lifecycleSuspendable in its adDisplayStorageSupplier slot. Swapping them compiles
      // silently.
      this.rewardedAdSupplier = app.di.DoubleCheck.provider(new RewardedAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleGuard, this.lifecycleSuspendable, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      // On the ad-provider side the sources cross over. The display storage controller is built
      // over lifecycleSuspendable and the storage service over lifecycleGuard, and
      // RewardedAdProvider takes the service first.
      this.adDisplayStorageController = app.di.DoubleCheck.provider(new AdDisplayStorageControllerProvider(this.lifecycleSuspendable));
      dagger.internal.Provider adStorageService = app.di.DoubleCheck.provider(new AdStorageServiceFactory(this.lifecycleGuard));
      dagger.internal.Provider rewardedAdProvider = app.di.DoubleCheck.provider(new RewardedAdProvider(adStorageService, this.adDisplayStorageController, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      // Unlike the other selectors, which take two providers, this one takes four: the rewarded
      // supplier and ad provider, plus the unwrapped dataStoreSupplier and app services.
      this.selectorCompliance = app.di.DoubleCheck.provider(new ComplianceSelectorProvider(this.rewardedAdSupplier, rewardedAdProvider, this.dataStoreSupplier, this.appServicesProvider));
      this.ttftvMrecController = app.di.DoubleCheck.provider(new TtftvMrecControllerProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.appServicesObserver, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayHost = app.di.DoubleCheck.provider(new DisplayHostProvider(this.appServicesObserver));
      dagger.internal.Provider adUnitResultProcessor = app.di.DoubleCheck.provider(new AdUnitResultProcessorProvider(this.appServicesObserver));
      // The MREC ad provider also gets appServicesObserver directly, plus the lifecycle observer,
      // for seven arguments in all.
      dagger.internal.Provider ttftvMrecAdProvider = app.di.DoubleCheck.provider(new TtftvMrecAdProvider(this.displayHost, adUnitResultProcessor, this.appServicesObserver, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplayPair = app.di.DoubleCheck.provider(new SelectorDisplayPairProvider(ttftvMrecAdProvider, this.ttftvMrecController));
      this.purchaseEventAction = app.di.DoubleCheck.provider(new NativeAdProvider2(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleRegistrar, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayLayout = app.di.DoubleCheck.provider(new DisplayLayoutProvider(this.lifecycleRegistrar));
      dagger.internal.Provider adStorageRegistry = app.di.DoubleCheck.provider(new AdStorageRegistryProvider(this.lifecycleRegistrar));
      // The native ad provider takes its storage registry before its display layout, the reverse
      // of the display-first order used by the interstitial, auto-news, TalbeVio and grid ad
      // providers.
      dagger.internal.Provider nativeAdProvider = app.di.DoubleCheck.provider(new NativeAdProvider(adStorageRegistry, this.displayLayout, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorNative = app.di.DoubleCheck.provider(new SelectorNativeProvider(nativeAdProvider, this.purchaseEventAction));
      this.splashAdSupplier = app.di.DoubleCheck.provider(new SplashAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleObserverB, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayBinder = app.di.DoubleCheck.provider(new DisplayBinderProvider(this.lifecycleObserverB));
      dagger.internal.Provider splashAdStorage = app.di.DoubleCheck.provider(new AdStorageServiceFactoryTwo(this.lifecycleObserverB));
      dagger.internal.Provider splashAdProvider = app.di.DoubleCheck.provider(new SplashAdProvider(splashAdStorage, this.displayBinder, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorSplash = app.di.DoubleCheck.provider(new SelectorSplashProvider(splashAdProvider, this.splashAdSupplier));
      this.hotSplashAdSupplier = app.di.DoubleCheck.provider(new HotSplashAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleObserverFactory, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayRenderer = app.di.DoubleCheck.provider(new DisplayRendererProvider(this.lifecycleObserverFactory));
      dagger.internal.Provider hotSplashAdStorage = app.di.DoubleCheck.provider(new AdStorageServiceFactoryThree(this.lifecycleObserverFactory));
      dagger.internal.Provider hotSplashAdProvider = app.di.DoubleCheck.provider(new HotSplashAdProvider(hotSplashAdStorage, this.displayRenderer, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorDisplayFlag = app.di.DoubleCheck.provider(new SelectorDisplayFlagProvider(hotSplashAdProvider, this.hotSplashAdSupplier));
      this.ixbeNiaGridAdSupplier = app.di.DoubleCheck.provider(new IxbeNiaGridAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleMonitor, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayView = app.di.DoubleCheck.provider(new DisplayViewProvider(this.lifecycleMonitor));
      this.adStorageHook = app.di.DoubleCheck.provider(new AdStorageHookProvider(this.lifecycleMonitor));
      this.ixbeNiaGridAdProvider = app.di.DoubleCheck.provider(new IxbeNiaGridAdProvider(this.displayView, this.adStorageHook, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      // The grid selector is a SelectorDisplayProvider2 and takes the supplier first, then the ad
      // provider.
      this.selectorIxbeNiaGrid = app.di.DoubleCheck.provider(new SelectorDisplayProvider2(this.ixbeNiaGridAdSupplier, this.ixbeNiaGridAdProvider));
      // Built last, and read by no line of this constructor.
      this.serviceLoaderProvider = app.di.DoubleCheck.provider(SingletonProviders.serviceLoaderProvider);
   }
}
