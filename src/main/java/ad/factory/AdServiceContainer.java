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
import banner.ReporterHolder;
import banner.ServiceHolder;

import android.content.Context;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

/**
 * Wires the ad object graph entirely in its constructor. Statement order matters: each provider
 * reads fields assigned on earlier lines, and a final field read through this before its
 * assignment yields null rather than a compile error.
 */
public final class AdServiceContainer implements ServiceMarker {
   public final Context context;
   public final PropertyChangeSupport propertyChangeSupport;
   public final AdSettings adConfigHolder;
   public final dagger.internal.Provider fallbackProvider;
   public final DataStoreSupplier dataStoreSupplier;
   public final dagger.internal.Provider complianceRepositoryProvider;
   public final TrackerSupplier trackerSupplier;
   public final dagger.internal.Provider configLoaderProvider;
   public final ConnectivityObserverProvider connectivityObserverProvider;
   public final SdkComponentProvider sdkComponentProvider;
   public final SessionFlushTask sessionFlushTask;
   public final dagger.internal.Provider complianceServiceProvider;
   public final dagger.internal.Provider errorReporterRegistry;
   public final ComponentHandleProvider componentHandleProvider;
   public final dagger.internal.InstanceFactory adSettingsInstance;
   public final dagger.internal.Provider environmentInfoProvider;
   public final dagger.internal.Provider sessionProvider;
   public final dagger.internal.Provider appServicesProvider;
   public final dagger.internal.Provider connectivityTracker;
   public final dagger.internal.Provider trackerBinder;
   public final dagger.internal.Provider environmentFactoryProvider;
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
   public final PluginSetProvider pluginSet;
   public final dagger.internal.SetFactory setFactory;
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
   public final ServiceHolder serviceHolder;
   public final dagger.internal.Provider defaultBannerProvider;
   public final dagger.internal.Provider selectorDisplayB;
   public final dagger.internal.Provider adjustableBannerProvider2;
   public final dagger.internal.Provider adStorageHolder;
   public final dagger.internal.Provider adStorageDisplay;
   public final ReporterHolder reporterHolder;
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
    * Every field is assigned here. context and propertyChangeSupport are stored as given and are
    * also wrapped further down for the providers that take them.
    */
   public AdServiceContainer(ControllerHolder controllerHolder, Context context, PropertyChangeSupport propertyChangeSupport, AdSettings adSettings) {
      this.context = context;
      this.propertyChangeSupport = propertyChangeSupport;
      this.adConfigHolder = adSettings;
      // This comes first because the compliance service, the reporter, the app services and the
      // environment factory all take it.
      this.fallbackProvider = dagger.internal.DoubleCheck.provider(SingletonProviders.fallbackProvider);
      this.dataStoreSupplier = new DataStoreSupplier();
      // Needs dataStoreSupplier from the line above. selectorCompliance near the end receives the
      // same instance.
      this.complianceRepositoryProvider = dagger.internal.DoubleCheck.provider(new ComplianceRepositoryFactory(this.dataStoreSupplier));
      this.trackerSupplier = new TrackerSupplier();
      // Only the config loader uses this, so it stays local.
      ComponentEventSourceProvider componentEventSource = new ComponentEventSourceProvider();
      this.configLoaderProvider = dagger.internal.DoubleCheck.provider(new ConfigLoaderFactory(componentEventSource));
      this.connectivityObserverProvider = new ConnectivityObserverProvider();
      this.sdkComponentProvider = new SdkComponentProvider();
      // This reaches the graph only through sessionFlushTask.
      dagger.internal.Provider executorService = dagger.internal.DoubleCheck.provider(SingletonProviders.executorServiceProvider);
      this.sessionFlushTask = new SessionFlushTask(executorService);
      // Kept local because only the compliance service consumes it.
      dagger.internal.Provider reporter = dagger.internal.DoubleCheck.provider(new ReporterFactory(this.configLoaderProvider, this.fallbackProvider, this.connectivityObserverProvider, this.sdkComponentProvider, this.sessionFlushTask));
      this.complianceServiceProvider = dagger.internal.DoubleCheck.provider(new ComplianceServiceFactory(this.fallbackProvider, this.trackerSupplier, reporter));
      this.errorReporterRegistry = dagger.internal.DoubleCheck.provider(ErrorReporter.registryProvider);
      this.componentHandleProvider = new ComponentHandleProvider();
      // Wraps the same adSettings object that is stored in adConfigHolder. The environment
      // factories take this wrapped form.
      this.adSettingsInstance = dagger.internal.InstanceFactory.create(adSettings);
      this.environmentInfoProvider = dagger.internal.DoubleCheck.provider(new AdsEnvironmentInfoFactory(this.sdkComponentProvider, this.componentHandleProvider, this.adSettingsInstance));
      this.sessionProvider = dagger.internal.DoubleCheck.provider(new SessionProvider(this.sessionFlushTask));
      // Nearly every later provider takes this one, so it has to precede all of them. Its six
      // inputs are all assigned above.
      this.appServicesProvider = dagger.internal.DoubleCheck.provider(new AppServicesProvider(this.fallbackProvider, this.complianceRepositoryProvider, this.complianceServiceProvider, this.errorReporterRegistry, this.environmentInfoProvider, this.sessionProvider));
      ComponentServiceProvider componentService = new ComponentServiceProvider();
      // componentService is built just for this call and is kept nowhere else.
      this.connectivityTracker = dagger.internal.DoubleCheck.provider(new ConnectivityTrackerProvider(this.appServicesProvider, this.connectivityObserverProvider, componentService));
      this.trackerBinder = dagger.internal.DoubleCheck.provider(new TrackerBinder(this.connectivityTracker, this.appServicesProvider));
      dagger.internal.InstanceFactory contextInstance = dagger.internal.InstanceFactory.create(context);
      this.environmentFactoryProvider = dagger.internal.DoubleCheck.provider(new EnvironmentFactory(contextInstance, this.fallbackProvider, this.adSettingsInstance, this.sessionFlushTask));
      // Every lifecycle and connectivity-lifecycle provider below takes this one, so it must come
      // before the first of them.
      this.lifecycleObserverProvider = dagger.internal.DoubleCheck.provider(new LifecycleObserverProvider2(this.sessionProvider));
      this.connectivityLifecycleSource = dagger.internal.DoubleCheck.provider(new ConnectivityLifecycleSourceProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.lifecycleDispatcher = dagger.internal.DoubleCheck.provider(new LifecycleDispatcherProvider(this.lifecycleObserverProvider));
      this.lifecycleGuard = dagger.internal.DoubleCheck.provider(new LifecycleGuardProvider(this.lifecycleObserverProvider));
      this.lifecycleSuspendable = dagger.internal.DoubleCheck.provider(new LifecycleSuspendableProvider(this.lifecycleObserverProvider));
      this.lifecycleRegistrar = dagger.internal.DoubleCheck.provider(new LifecycleRegistrarProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverB = dagger.internal.DoubleCheck.provider(new LifecycleObserverProviderB(this.lifecycleObserverProvider));
      this.lifecycleObserverFactory = dagger.internal.DoubleCheck.provider(new LifecycleObserverFactory(this.lifecycleObserverProvider));
      this.lifecycleAdapter = dagger.internal.DoubleCheck.provider(new LifecycleAdapterProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverFactoryThree = dagger.internal.DoubleCheck.provider(new LifecycleObserverFactoryThree(this.lifecycleObserverProvider));
      this.lifecycleHook = dagger.internal.DoubleCheck.provider(new LifecycleHookProvider(this.lifecycleObserverProvider));
      this.lifecycleMonitor = dagger.internal.DoubleCheck.provider(new LifecycleMonitorProvider(this.lifecycleObserverProvider));
      // Needs appServicesProvider and connectivityTracker, both assigned above.
      this.pluginSet = new PluginSetProvider(this.appServicesProvider, this.connectivityTracker);
      dagger.internal.InstanceFactory emptySet = dagger.internal.SetFactory.e;
      // Each list holds one entry. The initial capacity only sizes the ArrayList, so adding
      // entries still works.
      List providers = new ArrayList<>(1);
      List collectionProviders = new ArrayList<>(1);
      collectionProviders.add(this.pluginSet);
      providers.add(this.trackerBinder);
      // trackerBinder goes in providers and pluginSet in collectionProviders. Moving an entry to
      // the other list changes which constructor argument carries it.
      this.setFactory = new dagger.internal.SetFactory(providers, collectionProviders);
      this.adInventoryFactory = new AdInventoryFactory(this.appServicesProvider, this.connectivityTracker);
      // The unwrapped factory stays in its own field while AdProviderCollection receives the
      // wrapped form. The bidding and RTB factories below follow the same pattern.
      this.adInventoryFactoryProvider = dagger.internal.DoubleCheck.provider(this.adInventoryFactory);
      this.externalBiddingFactory = new ExternalBiddingAdAdapterFactoryProvider(this.appServicesProvider, this.connectivityTracker);
      this.externalBiddingFactoryProvider = dagger.internal.DoubleCheck.provider(this.externalBiddingFactory);
      this.rtbFactory = new RtbFactory(this.appServicesProvider, this.connectivityTracker);
      this.rtbFactoryProvider = dagger.internal.DoubleCheck.provider(this.rtbFactory);
      // Needs setFactory and all three wrapped factories, so it must come after them.
      this.adProviderCollection = new AdProviderCollection(this.appServicesProvider, this.setFactory, this.adInventoryFactoryProvider, this.externalBiddingFactoryProvider, this.rtbFactoryProvider);
      this.adProviderCollectionProvider = dagger.internal.DoubleCheck.provider(this.adProviderCollection);
      this.connectivityLifecycleTracker = dagger.internal.DoubleCheck.provider(new ConnectivityLifecycleTrackerProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.connectivityLifecycleHandler = dagger.internal.DoubleCheck.provider(new ConnectivityLifecycleHandlerProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.lifecycleNotifier = dagger.internal.DoubleCheck.provider(new LifecycleNotifierProvider(this.lifecycleObserverProvider));
      this.lifecycleWatcher = dagger.internal.DoubleCheck.provider(new LifecycleWatcherProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverE = dagger.internal.DoubleCheck.provider(new LifecycleObserverProviderE(this.lifecycleObserverProvider));
      this.lifecycleSubscriber = dagger.internal.DoubleCheck.provider(new LifecycleSubscriberProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverC = dagger.internal.DoubleCheck.provider(new LifecycleObserverProviderC(this.lifecycleObserverProvider));
      this.lifecycleObserverFactoryTwo = dagger.internal.DoubleCheck.provider(new LifecycleObserverFactoryTwo(this.lifecycleObserverProvider));
      this.lifecycleBinder = dagger.internal.DoubleCheck.provider(new LifecycleBinderProvider(this.lifecycleObserverProvider));
      this.lifecycleObserver = dagger.internal.DoubleCheck.provider(new LifecycleObserverProvider(this.lifecycleObserverProvider));
      this.lifecycleBridge = dagger.internal.DoubleCheck.provider(new LifecycleBridgeProvider(this.lifecycleObserverProvider));
      this.connectivityLifecycleView = dagger.internal.DoubleCheck.provider(new ConnectivityLifecycleViewProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.lifecycleListener = dagger.internal.DoubleCheck.provider(new LifecycleListenerProvider(this.lifecycleObserverProvider));
      this.lifecycleRelay = dagger.internal.DoubleCheck.provider(new LifecycleRelayProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverRegistry = dagger.internal.DoubleCheck.provider(new LifecycleObserverRegistryProvider(this.lifecycleObserverProvider));
      this.baseSettingsProvider = dagger.internal.DoubleCheck.provider(SingletonProviders.baseSettingsProvider);
      this.propertyChangeSupportInstance = dagger.internal.InstanceFactory.create(propertyChangeSupport);
      // Takes eighteen positional arguments, most of them dagger.internal.Provider, so a swap compiles silently. The
      // order is fifteen lifecycle-side providers, then base settings, the provider collection and
      // the change support.
      this.adDisplayConfig = new AdDisplayConfig(this.connectivityLifecycleTracker, this.connectivityLifecycleHandler, this.lifecycleNotifier, this.lifecycleWatcher, this.lifecycleObserverE, this.lifecycleSubscriber, this.lifecycleObserverC, this.lifecycleObserverFactoryTwo, this.lifecycleBinder, this.lifecycleObserver, this.lifecycleBridge, this.connectivityLifecycleView, this.lifecycleListener, this.lifecycleRelay, this.lifecycleObserverRegistry, this.baseSettingsProvider, this.adProviderCollectionProvider, this.propertyChangeSupportInstance);
      this.mediationSettingsProvider = dagger.internal.DoubleCheck.provider(SingletonProviders.mediationSettingsProvider);
      this.connectivityLifecycleController = dagger.internal.DoubleCheck.provider(new ConnectivityLifecycleControllerProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.appServicesObserver = dagger.internal.DoubleCheck.provider(new AppServicesObserverProvider(this.appServicesProvider, this.lifecycleObserverProvider));
      // Takes twenty-six positional arguments in an order that differs from AdDisplayConfig. Here
      // lifecycleBinder precedes lifecycleWatcher and lifecycleSubscriber precedes
      // lifecycleObserverE, so do not copy one argument list into the other.
      this.adDisplayDefaults = new AdDisplayDefaults(this.connectivityLifecycleSource, this.connectivityLifecycleController, this.lifecycleDispatcher, this.lifecycleAdapter, this.lifecycleObserverFactoryThree, this.lifecycleHook, this.lifecycleGuard, this.lifecycleRegistrar, this.appServicesObserver, this.lifecycleObserverB, this.lifecycleObserverFactory, this.connectivityLifecycleTracker, this.connectivityLifecycleHandler, this.lifecycleNotifier, this.lifecycleBinder, this.lifecycleWatcher, this.lifecycleSubscriber, this.lifecycleObserverE, this.lifecycleObserverC, this.lifecycleObserverFactoryTwo, this.connectivityLifecycleView, this.lifecycleListener, this.lifecycleRelay, this.lifecycleMonitor, this.lifecycleObserverRegistry, this.baseSettingsProvider);
      // Needs both configs and the mediation settings, so it must follow all three.
      this.mediationFactory = new MediationFactory(this.adDisplayConfig, this.mediationSettingsProvider, this.adDisplayDefaults);
      this.mediationFactoryProvider = dagger.internal.DoubleCheck.provider(this.mediationFactory);
      // Each ad format follows one shape. A supplier is built from the provider collection, the
      // mediation factory and one format-specific lifecycle provider. Two storage-side providers
      // come from that same lifecycle provider, an ad provider takes those two, and a selector
      // takes the pair. Interstitial uses lifecycleDispatcher.
      this.interstitialProvider = dagger.internal.DoubleCheck.provider(new InterstitialProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleDispatcher, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayController = dagger.internal.DoubleCheck.provider(new DisplayControllerProvider(this.lifecycleDispatcher));
      this.adStorageBridge = dagger.internal.DoubleCheck.provider(new AdStorageBridgeProvider(this.lifecycleDispatcher));
      this.eventUtilProvider = dagger.internal.DoubleCheck.provider(SingletonProviders.eventUtilProvider);
      // The two storage-side inputs are not ordered the same way across formats. Here the display
      // provider comes first, while the rewarded, native, splash and hot splash ad providers take
      // their storage provider first, so check each constructor when editing.
      this.interstitialAdProvider = dagger.internal.DoubleCheck.provider(new InterstitialAdProvider(this.displayController, this.adStorageBridge, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      // Selector argument order also varies. The selectors over interstitialProvider, both
      // banners, autoNewsProvider and ixbeNiaGridAdSupplier take the supplier first. Those for
      // manual news, dream bubble, MREC, native, splash and hot splash take the ad provider first.
      this.selectorIxbeNiaB = dagger.internal.DoubleCheck.provider(new SelectorIxbeNiaProviderB(this.interstitialProvider, this.interstitialAdProvider));
      this.defaultBannerProvider2 = dagger.internal.DoubleCheck.provider(new DefaultBannerProvider2(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.connectivityLifecycleSource, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.adStorageHandle = dagger.internal.DoubleCheck.provider(new AdStorageHandleProvider(this.connectivityLifecycleSource));
      this.adStorageRelay = dagger.internal.DoubleCheck.provider(new AdStorageRelayProvider(this.connectivityLifecycleSource));
      // Passed unwrapped to the default banner provider. The adjustable banner gets the separate
      // reporterHolder instead.
      this.serviceHolder = new ServiceHolder(this.appServicesProvider);
      // The two banner ad providers, the dream bubble one and the MREC one also take
      // lifecycleObserverProvider. The other ad providers do not.
      this.defaultBannerProvider = dagger.internal.DoubleCheck.provider(new DefaultBannerProvider(this.adStorageHandle, this.adStorageRelay, this.connectivityLifecycleSource, this.sessionProvider, this.serviceHolder, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplayB = dagger.internal.DoubleCheck.provider(new SelectorDisplayProviderB(this.defaultBannerProvider2, this.defaultBannerProvider));
      this.adjustableBannerProvider2 = dagger.internal.DoubleCheck.provider(new AdjustableBannerProvider2(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.connectivityLifecycleController, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.adStorageHolder = dagger.internal.DoubleCheck.provider(new AdStorageHolderProvider(this.connectivityLifecycleController));
      this.adStorageDisplay = dagger.internal.DoubleCheck.provider(new AdStorageDisplayProvider(this.connectivityLifecycleController));
      this.reporterHolder = new ReporterHolder(this.appServicesProvider);
      this.adjustableBannerProvider = dagger.internal.DoubleCheck.provider(new AdjustableBannerProvider(this.adStorageHolder, this.adStorageDisplay, this.connectivityLifecycleController, this.sessionProvider, this.reporterHolder, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplay = dagger.internal.DoubleCheck.provider(new SelectorDisplayProvider(this.adjustableBannerProvider2, this.adjustableBannerProvider));
      this.autoNewsProvider = dagger.internal.DoubleCheck.provider(new AutoNewsProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleAdapter, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayStorageController = dagger.internal.DoubleCheck.provider(new DisplayStorageControllerProvider(this.lifecycleAdapter));
      this.adStorageTracker = dagger.internal.DoubleCheck.provider(new AdStorageTrackerProvider(this.lifecycleAdapter));
      this.autoNewsAdProvider = dagger.internal.DoubleCheck.provider(new AutoNewsAdProvider(this.displayStorageController, this.adStorageTracker, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorIxbeNia = dagger.internal.DoubleCheck.provider(new SelectorIxbeNiaProvider(this.autoNewsProvider, this.autoNewsAdProvider));
      this.talbeVioProvider = dagger.internal.DoubleCheck.provider(new TalbeVioProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleObserverFactoryThree, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayCoordinator = dagger.internal.DoubleCheck.provider(new DisplayCoordinatorProvider(this.lifecycleObserverFactoryThree));
      this.adStorageMonitor = dagger.internal.DoubleCheck.provider(new AdStorageMonitorProvider(this.lifecycleObserverFactoryThree));
      // Local, so it is reachable only through selectorDisplayLink on the next line.
      dagger.internal.Provider talbeVioAdProvider = dagger.internal.DoubleCheck.provider(new TalbeVioAdProvider(this.displayCoordinator, this.adStorageMonitor, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorDisplayLink = dagger.internal.DoubleCheck.provider(new SelectorDisplayLinkProvider(talbeVioAdProvider, this.talbeVioProvider));
      this.dreamBubbleProvider = dagger.internal.DoubleCheck.provider(new DreamBubbleProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleHook, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayPresenter = dagger.internal.DoubleCheck.provider(new DisplayPresenterProvider(this.lifecycleHook));
      dagger.internal.Provider adStorageWatcher = dagger.internal.DoubleCheck.provider(new AdStorageWatcherProvider(this.lifecycleHook));
      // Unlike most ad providers, this one also takes lifecycleHook directly, alongside the two
      // providers built from it. The MREC ad provider does the same with appServicesObserver.
      dagger.internal.Provider dreamBubbleAdProvider = dagger.internal.DoubleCheck.provider(new DreamBubbleAdProvider(this.displayPresenter, adStorageWatcher, this.lifecycleHook, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplayDetail = dagger.internal.DoubleCheck.provider(new SelectorDisplayDetailProvider(dreamBubbleAdProvider, this.dreamBubbleProvider));
      // By position, lifecycleGuard fills RewardedAdSupplier's adStorageSupplier slot and
      // lifecycleSuspendable its adDisplayStorageSupplier slot. sessionProvider fills its
      // taskExecutorSupplier slot.
      this.rewardedAdSupplier = dagger.internal.DoubleCheck.provider(new RewardedAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleGuard, this.lifecycleSuspendable, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.adDisplayStorageController = dagger.internal.DoubleCheck.provider(new AdDisplayStorageControllerProvider(this.lifecycleSuspendable));
      dagger.internal.Provider adStorageService = dagger.internal.DoubleCheck.provider(new AdStorageServiceFactory(this.lifecycleGuard));
      // Its two storage inputs come from the same two lifecycle providers the supplier above took,
      // in the same order.
      dagger.internal.Provider rewardedAdProvider = dagger.internal.DoubleCheck.provider(new RewardedAdProvider(adStorageService, this.adDisplayStorageController, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      // This is the only selector that also receives dataStoreSupplier and appServicesProvider.
      this.selectorCompliance = dagger.internal.DoubleCheck.provider(new ComplianceSelectorProvider(this.rewardedAdSupplier, rewardedAdProvider, this.dataStoreSupplier, this.appServicesProvider));
      this.ttftvMrecController = dagger.internal.DoubleCheck.provider(new TtftvMrecControllerProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.appServicesObserver, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayHost = dagger.internal.DoubleCheck.provider(new DisplayHostProvider(this.appServicesObserver));
      dagger.internal.Provider adUnitResultProcessor = dagger.internal.DoubleCheck.provider(new AdUnitResultProcessorProvider(this.appServicesObserver));
      dagger.internal.Provider ttftvMrecAdProvider = dagger.internal.DoubleCheck.provider(new TtftvMrecAdProvider(this.displayHost, adUnitResultProcessor, this.appServicesObserver, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplayPair = dagger.internal.DoubleCheck.provider(new SelectorDisplayPairProvider(ttftvMrecAdProvider, this.ttftvMrecController));
      // purchaseEventAction holds a NativeAdProvider2 and is paired with nativeAdProvider in
      // selectorNative.
      this.purchaseEventAction = dagger.internal.DoubleCheck.provider(new NativeAdProvider2(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleRegistrar, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayLayout = dagger.internal.DoubleCheck.provider(new DisplayLayoutProvider(this.lifecycleRegistrar));
      dagger.internal.Provider adStorageRegistry = dagger.internal.DoubleCheck.provider(new AdStorageRegistryProvider(this.lifecycleRegistrar));
      dagger.internal.Provider nativeAdProvider = dagger.internal.DoubleCheck.provider(new NativeAdProvider(adStorageRegistry, this.displayLayout, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorNative = dagger.internal.DoubleCheck.provider(new SelectorNativeProvider(nativeAdProvider, this.purchaseEventAction));
      // Splash and hot splash follow the same shape, taking lifecycleObserverB and
      // lifecycleObserverFactory respectively.
      this.splashAdSupplier = dagger.internal.DoubleCheck.provider(new SplashAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleObserverB, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayBinder = dagger.internal.DoubleCheck.provider(new DisplayBinderProvider(this.lifecycleObserverB));
      dagger.internal.Provider splashAdStorage = dagger.internal.DoubleCheck.provider(new AdStorageServiceFactoryTwo(this.lifecycleObserverB));
      dagger.internal.Provider splashAdProvider = dagger.internal.DoubleCheck.provider(new SplashAdProvider(splashAdStorage, this.displayBinder, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorSplash = dagger.internal.DoubleCheck.provider(new SelectorSplashProvider(splashAdProvider, this.splashAdSupplier));
      this.hotSplashAdSupplier = dagger.internal.DoubleCheck.provider(new HotSplashAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleObserverFactory, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayRenderer = dagger.internal.DoubleCheck.provider(new DisplayRendererProvider(this.lifecycleObserverFactory));
      dagger.internal.Provider hotSplashAdStorage = dagger.internal.DoubleCheck.provider(new AdStorageServiceFactoryThree(this.lifecycleObserverFactory));
      dagger.internal.Provider hotSplashAdProvider = dagger.internal.DoubleCheck.provider(new HotSplashAdProvider(hotSplashAdStorage, this.displayRenderer, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorDisplayFlag = dagger.internal.DoubleCheck.provider(new SelectorDisplayFlagProvider(hotSplashAdProvider, this.hotSplashAdSupplier));
      this.ixbeNiaGridAdSupplier = dagger.internal.DoubleCheck.provider(new IxbeNiaGridAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleMonitor, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayView = dagger.internal.DoubleCheck.provider(new DisplayViewProvider(this.lifecycleMonitor));
      this.adStorageHook = dagger.internal.DoubleCheck.provider(new AdStorageHookProvider(this.lifecycleMonitor));
      this.ixbeNiaGridAdProvider = dagger.internal.DoubleCheck.provider(new IxbeNiaGridAdProvider(this.displayView, this.adStorageHook, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      // The grid selector is a SelectorDisplayProvider2, a different class from the
      // SelectorDisplayProvider used for adjustable banners.
      this.selectorIxbeNiaGrid = dagger.internal.DoubleCheck.provider(new SelectorDisplayProvider2(this.ixbeNiaGridAdSupplier, this.ixbeNiaGridAdProvider));
      // This reads no field assigned here, so its position in the constructor does not matter.
      this.serviceLoaderProvider = dagger.internal.DoubleCheck.provider(SingletonProviders.serviceLoaderProvider);
   }
}
