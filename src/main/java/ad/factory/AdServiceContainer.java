package ad.factory;

import settings.AdSettings;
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
   public final sd.e_2 fallbackProvider;
   public final DataStoreSupplier dataStoreSupplier;
   public final sd.e_2 complianceRepositoryProvider;
   public final TrackerSupplier trackerSupplier;
   public final sd.e_2 configLoaderProvider;
   public final ConnectivityObserverProvider connectivityObserverProvider;
   public final SdkComponentProvider sdkComponentProvider;
   public final SessionFlushTask sessionFlushTask;
   public final sd.e_2 complianceServiceProvider;
   public final sd.e_2 errorReporterRegistry;
   public final ComponentHandleProvider componentHandleProvider;
   public final sd.d_2 adSettingsInstance;
   public final sd.e_2 environmentInfoProvider;
   public final sd.e_2 sessionProvider;
   public final sd.e_2 appServicesProvider;
   public final sd.e_2 connectivityTracker;
   public final sd.e_2 trackerBinder;
   public final sd.e_2 environmentFactoryProvider;
   public final sd.e_2 lifecycleObserverProvider;
   public final sd.e_2 connectivityLifecycleSource;
   public final sd.e_2 lifecycleDispatcher;
   public final sd.e_2 lifecycleGuard;
   public final sd.e_2 lifecycleSuspendable;
   public final sd.e_2 lifecycleRegistrar;
   public final sd.e_2 lifecycleObserverB;
   public final sd.e_2 lifecycleObserverFactory;
   public final sd.e_2 lifecycleAdapter;
   public final sd.e_2 lifecycleObserverFactoryThree;
   public final sd.e_2 lifecycleHook;
   public final sd.e_2 lifecycleMonitor;
   public final PluginSetProvider pluginSet;
   public final sd.g setFactory;
   public final AdInventoryFactory adInventoryFactory;
   public final sd.e_2 adInventoryFactoryProvider;
   public final ExternalBiddingAdAdapterFactoryProvider externalBiddingFactory;
   public final sd.e_2 externalBiddingFactoryProvider;
   public final RtbFactory rtbFactory;
   public final sd.e_2 rtbFactoryProvider;
   public final AdProviderCollection adProviderCollection;
   public final sd.e_2 adProviderCollectionProvider;
   public final sd.e_2 connectivityLifecycleTracker;
   public final sd.e_2 connectivityLifecycleHandler;
   public final sd.e_2 lifecycleNotifier;
   public final sd.e_2 lifecycleWatcher;
   public final sd.e_2 lifecycleObserverE;
   public final sd.e_2 lifecycleSubscriber;
   public final sd.e_2 lifecycleObserverC;
   public final sd.e_2 lifecycleObserverFactoryTwo;
   public final sd.e_2 lifecycleBinder;
   public final sd.e_2 lifecycleObserver;
   public final sd.e_2 lifecycleBridge;
   public final sd.e_2 connectivityLifecycleView;
   public final sd.e_2 lifecycleListener;
   public final sd.e_2 lifecycleRelay;
   public final sd.e_2 lifecycleObserverRegistry;
   public final sd.e_2 baseSettingsProvider;
   public final sd.d_2 propertyChangeSupportInstance;
   public final AdDisplayConfig adDisplayConfig;
   public final sd.e_2 mediationSettingsProvider;
   public final sd.e_2 connectivityLifecycleController;
   public final sd.e_2 appServicesObserver;
   public final AdDisplayDefaults adDisplayDefaults;
   public final MediationFactory mediationFactory;
   public final sd.e_2 mediationFactoryProvider;
   public final sd.e_2 interstitialProvider;
   public final sd.e_2 displayController;
   public final sd.e_2 adStorageBridge;
   public final sd.e_2 eventUtilProvider;
   public final sd.e_2 interstitialAdProvider;
   public final sd.e_2 selectorIxbeNiaB;
   public final sd.e_2 defaultBannerProvider2;
   public final sd.e_2 adStorageHandle;
   public final sd.e_2 adStorageRelay;
   public final ServiceHolder serviceHolder;
   public final sd.e_2 defaultBannerProvider;
   public final sd.e_2 selectorDisplayB;
   public final sd.e_2 adjustableBannerProvider2;
   public final sd.e_2 adStorageHolder;
   public final sd.e_2 adStorageDisplay;
   public final ReporterHolder reporterHolder;
   public final sd.e_2 adjustableBannerProvider;
   public final sd.e_2 selectorDisplay;
   public final sd.e_2 autoNewsProvider;
   public final sd.e_2 displayStorageController;
   public final sd.e_2 adStorageTracker;
   public final sd.e_2 autoNewsAdProvider;
   public final sd.e_2 selectorIxbeNia;
   public final sd.e_2 talbeVioProvider;
   public final sd.e_2 displayCoordinator;
   public final sd.e_2 adStorageMonitor;
   public final sd.e_2 selectorDisplayLink;
   public final sd.e_2 dreamBubbleProvider;
   public final sd.e_2 displayPresenter;
   public final sd.e_2 selectorDisplayDetail;
   public final sd.e_2 rewardedAdSupplier;
   public final sd.e_2 adDisplayStorageController;
   public final sd.e_2 selectorCompliance;
   public final sd.e_2 ttftvMrecController;
   public final sd.e_2 displayHost;
   public final sd.e_2 selectorDisplayPair;
   public final sd.e_2 purchaseEventAction;
   public final sd.e_2 displayLayout;
   public final sd.e_2 selectorNative;
   public final sd.e_2 splashAdSupplier;
   public final sd.e_2 displayBinder;
   public final sd.e_2 selectorSplash;
   public final sd.e_2 hotSplashAdSupplier;
   public final sd.e_2 displayRenderer;
   public final sd.e_2 selectorDisplayFlag;
   public final sd.e_2 ixbeNiaGridAdSupplier;
   public final sd.e_2 displayView;
   public final sd.e_2 adStorageHook;
   public final sd.e_2 ixbeNiaGridAdProvider;
   public final sd.e_2 selectorIxbeNiaGrid;
   public final sd.e_2 serviceLoaderProvider;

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
      this.fallbackProvider = sd.b_2.c(SingletonProviders.fallbackProvider);
      this.dataStoreSupplier = new DataStoreSupplier();
      // Needs dataStoreSupplier from the line above. selectorCompliance near the end receives the
      // same instance.
      this.complianceRepositoryProvider = sd.b_2.c(new ComplianceRepositoryFactory(this.dataStoreSupplier));
      this.trackerSupplier = new TrackerSupplier();
      // Only the config loader uses this, so it stays local.
      ComponentEventSourceProvider componentEventSource = new ComponentEventSourceProvider();
      this.configLoaderProvider = sd.b_2.c(new ConfigLoaderFactory(componentEventSource));
      this.connectivityObserverProvider = new ConnectivityObserverProvider();
      this.sdkComponentProvider = new SdkComponentProvider();
      // This reaches the graph only through sessionFlushTask.
      sd.e_2 executorService = sd.b_2.c(SingletonProviders.executorServiceProvider);
      this.sessionFlushTask = new SessionFlushTask(executorService);
      // Kept local because only the compliance service consumes it.
      sd.e_2 reporter = sd.b_2.c(new ReporterFactory(this.configLoaderProvider, this.fallbackProvider, this.connectivityObserverProvider, this.sdkComponentProvider, this.sessionFlushTask));
      this.complianceServiceProvider = sd.b_2.c(new ComplianceServiceFactory(this.fallbackProvider, this.trackerSupplier, reporter));
      this.errorReporterRegistry = sd.b_2.c(ErrorReporter.registryProvider);
      this.componentHandleProvider = new ComponentHandleProvider();
      // Wraps the same adSettings object that is stored in adConfigHolder. The environment
      // factories take this wrapped form.
      this.adSettingsInstance = sd.d_2.a(adSettings);
      this.environmentInfoProvider = sd.b_2.c(new AdsEnvironmentInfoFactory(this.sdkComponentProvider, this.componentHandleProvider, this.adSettingsInstance));
      this.sessionProvider = sd.b_2.c(new SessionProvider(this.sessionFlushTask));
      // Nearly every later provider takes this one, so it has to precede all of them. Its six
      // inputs are all assigned above.
      this.appServicesProvider = sd.b_2.c(new AppServicesProvider(this.fallbackProvider, this.complianceRepositoryProvider, this.complianceServiceProvider, this.errorReporterRegistry, this.environmentInfoProvider, this.sessionProvider));
      ComponentServiceProvider componentService = new ComponentServiceProvider();
      // componentService is built just for this call and is kept nowhere else.
      this.connectivityTracker = sd.b_2.c(new ConnectivityTrackerProvider(this.appServicesProvider, this.connectivityObserverProvider, componentService));
      this.trackerBinder = sd.b_2.c(new TrackerBinder(this.connectivityTracker, this.appServicesProvider));
      sd.d_2 contextInstance = sd.d_2.a(context);
      this.environmentFactoryProvider = sd.b_2.c(new EnvironmentFactory(contextInstance, this.fallbackProvider, this.adSettingsInstance, this.sessionFlushTask));
      // Every lifecycle and connectivity-lifecycle provider below takes this one, so it must come
      // before the first of them.
      this.lifecycleObserverProvider = sd.b_2.c(new LifecycleObserverProvider2(this.sessionProvider));
      this.connectivityLifecycleSource = sd.b_2.c(new ConnectivityLifecycleSourceProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.lifecycleDispatcher = sd.b_2.c(new LifecycleDispatcherProvider(this.lifecycleObserverProvider));
      this.lifecycleGuard = sd.b_2.c(new LifecycleGuardProvider(this.lifecycleObserverProvider));
      this.lifecycleSuspendable = sd.b_2.c(new LifecycleSuspendableProvider(this.lifecycleObserverProvider));
      this.lifecycleRegistrar = sd.b_2.c(new LifecycleRegistrarProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverB = sd.b_2.c(new LifecycleObserverProviderB(this.lifecycleObserverProvider));
      this.lifecycleObserverFactory = sd.b_2.c(new LifecycleObserverFactory(this.lifecycleObserverProvider));
      this.lifecycleAdapter = sd.b_2.c(new LifecycleAdapterProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverFactoryThree = sd.b_2.c(new LifecycleObserverFactoryThree(this.lifecycleObserverProvider));
      this.lifecycleHook = sd.b_2.c(new LifecycleHookProvider(this.lifecycleObserverProvider));
      this.lifecycleMonitor = sd.b_2.c(new LifecycleMonitorProvider(this.lifecycleObserverProvider));
      // Needs appServicesProvider and connectivityTracker, both assigned above.
      this.pluginSet = new PluginSetProvider(this.appServicesProvider, this.connectivityTracker);
      sd.d_2 emptySet = sd.g.e;
      // Each list holds one entry. The initial capacity only sizes the ArrayList, so adding
      // entries still works.
      List providers = new ArrayList<>(1);
      List collectionProviders = new ArrayList<>(1);
      collectionProviders.add(this.pluginSet);
      providers.add(this.trackerBinder);
      // trackerBinder goes in providers and pluginSet in collectionProviders. Moving an entry to
      // the other list changes which constructor argument carries it.
      this.setFactory = new sd.g(providers, collectionProviders);
      this.adInventoryFactory = new AdInventoryFactory(this.appServicesProvider, this.connectivityTracker);
      // The unwrapped factory stays in its own field while AdProviderCollection receives the
      // wrapped form. The bidding and RTB factories below follow the same pattern.
      this.adInventoryFactoryProvider = sd.b_2.c(this.adInventoryFactory);
      this.externalBiddingFactory = new ExternalBiddingAdAdapterFactoryProvider(this.appServicesProvider, this.connectivityTracker);
      this.externalBiddingFactoryProvider = sd.b_2.c(this.externalBiddingFactory);
      this.rtbFactory = new RtbFactory(this.appServicesProvider, this.connectivityTracker);
      this.rtbFactoryProvider = sd.b_2.c(this.rtbFactory);
      // Needs setFactory and all three wrapped factories, so it must come after them.
      this.adProviderCollection = new AdProviderCollection(this.appServicesProvider, this.setFactory, this.adInventoryFactoryProvider, this.externalBiddingFactoryProvider, this.rtbFactoryProvider);
      this.adProviderCollectionProvider = sd.b_2.c(this.adProviderCollection);
      this.connectivityLifecycleTracker = sd.b_2.c(new ConnectivityLifecycleTrackerProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.connectivityLifecycleHandler = sd.b_2.c(new ConnectivityLifecycleHandlerProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.lifecycleNotifier = sd.b_2.c(new LifecycleNotifierProvider(this.lifecycleObserverProvider));
      this.lifecycleWatcher = sd.b_2.c(new LifecycleWatcherProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverE = sd.b_2.c(new LifecycleObserverProviderE(this.lifecycleObserverProvider));
      this.lifecycleSubscriber = sd.b_2.c(new LifecycleSubscriberProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverC = sd.b_2.c(new LifecycleObserverProviderC(this.lifecycleObserverProvider));
      this.lifecycleObserverFactoryTwo = sd.b_2.c(new LifecycleObserverFactoryTwo(this.lifecycleObserverProvider));
      this.lifecycleBinder = sd.b_2.c(new LifecycleBinderProvider(this.lifecycleObserverProvider));
      this.lifecycleObserver = sd.b_2.c(new LifecycleObserverProvider(this.lifecycleObserverProvider));
      this.lifecycleBridge = sd.b_2.c(new LifecycleBridgeProvider(this.lifecycleObserverProvider));
      this.connectivityLifecycleView = sd.b_2.c(new ConnectivityLifecycleViewProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.lifecycleListener = sd.b_2.c(new LifecycleListenerProvider(this.lifecycleObserverProvider));
      this.lifecycleRelay = sd.b_2.c(new LifecycleRelayProvider(this.lifecycleObserverProvider));
      this.lifecycleObserverRegistry = sd.b_2.c(new LifecycleObserverRegistryProvider(this.lifecycleObserverProvider));
      this.baseSettingsProvider = sd.b_2.c(SingletonProviders.baseSettingsProvider);
      this.propertyChangeSupportInstance = sd.d_2.a(propertyChangeSupport);
      // Takes eighteen positional arguments, most of them sd.e_2, so a swap compiles silently. The
      // order is fifteen lifecycle-side providers, then base settings, the provider collection and
      // the change support.
      this.adDisplayConfig = new AdDisplayConfig(this.connectivityLifecycleTracker, this.connectivityLifecycleHandler, this.lifecycleNotifier, this.lifecycleWatcher, this.lifecycleObserverE, this.lifecycleSubscriber, this.lifecycleObserverC, this.lifecycleObserverFactoryTwo, this.lifecycleBinder, this.lifecycleObserver, this.lifecycleBridge, this.connectivityLifecycleView, this.lifecycleListener, this.lifecycleRelay, this.lifecycleObserverRegistry, this.baseSettingsProvider, this.adProviderCollectionProvider, this.propertyChangeSupportInstance);
      this.mediationSettingsProvider = sd.b_2.c(SingletonProviders.mediationSettingsProvider);
      this.connectivityLifecycleController = sd.b_2.c(new ConnectivityLifecycleControllerProvider(this.appServicesProvider, this.connectivityObserverProvider, this.lifecycleObserverProvider));
      this.appServicesObserver = sd.b_2.c(new AppServicesObserverProvider(this.appServicesProvider, this.lifecycleObserverProvider));
      // Takes twenty-six positional arguments in an order that differs from AdDisplayConfig. Here
      // lifecycleBinder precedes lifecycleWatcher and lifecycleSubscriber precedes
      // lifecycleObserverE, so do not copy one argument list into the other.
      this.adDisplayDefaults = new AdDisplayDefaults(this.connectivityLifecycleSource, this.connectivityLifecycleController, this.lifecycleDispatcher, this.lifecycleAdapter, this.lifecycleObserverFactoryThree, this.lifecycleHook, this.lifecycleGuard, this.lifecycleRegistrar, this.appServicesObserver, this.lifecycleObserverB, this.lifecycleObserverFactory, this.connectivityLifecycleTracker, this.connectivityLifecycleHandler, this.lifecycleNotifier, this.lifecycleBinder, this.lifecycleWatcher, this.lifecycleSubscriber, this.lifecycleObserverE, this.lifecycleObserverC, this.lifecycleObserverFactoryTwo, this.connectivityLifecycleView, this.lifecycleListener, this.lifecycleRelay, this.lifecycleMonitor, this.lifecycleObserverRegistry, this.baseSettingsProvider);
      // Needs both configs and the mediation settings, so it must follow all three.
      this.mediationFactory = new MediationFactory(this.adDisplayConfig, this.mediationSettingsProvider, this.adDisplayDefaults);
      this.mediationFactoryProvider = sd.b_2.c(this.mediationFactory);
      // Each ad format follows one shape. A supplier is built from the provider collection, the
      // mediation factory and one format-specific lifecycle provider. Two storage-side providers
      // come from that same lifecycle provider, an ad provider takes those two, and a selector
      // takes the pair. Interstitial uses lifecycleDispatcher.
      this.interstitialProvider = sd.b_2.c(new InterstitialProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleDispatcher, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayController = sd.b_2.c(new DisplayControllerProvider(this.lifecycleDispatcher));
      this.adStorageBridge = sd.b_2.c(new AdStorageBridgeProvider(this.lifecycleDispatcher));
      this.eventUtilProvider = sd.b_2.c(SingletonProviders.eventUtilProvider);
      // The two storage-side inputs are not ordered the same way across formats. Here the display
      // provider comes first, while the rewarded, native, splash and hot splash ad providers take
      // their storage provider first, so check each constructor when editing.
      this.interstitialAdProvider = sd.b_2.c(new InterstitialAdProvider(this.displayController, this.adStorageBridge, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      // Selector argument order also varies. The selectors over interstitialProvider, both
      // banners, autoNewsProvider and ixbeNiaGridAdSupplier take the supplier first. Those for
      // manual news, dream bubble, MREC, native, splash and hot splash take the ad provider first.
      this.selectorIxbeNiaB = sd.b_2.c(new SelectorIxbeNiaProviderB(this.interstitialProvider, this.interstitialAdProvider));
      this.defaultBannerProvider2 = sd.b_2.c(new DefaultBannerProvider2(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.connectivityLifecycleSource, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.adStorageHandle = sd.b_2.c(new AdStorageHandleProvider(this.connectivityLifecycleSource));
      this.adStorageRelay = sd.b_2.c(new AdStorageRelayProvider(this.connectivityLifecycleSource));
      // Passed unwrapped to the default banner provider. The adjustable banner gets the separate
      // reporterHolder instead.
      this.serviceHolder = new ServiceHolder(this.appServicesProvider);
      // The two banner ad providers, the dream bubble one and the MREC one also take
      // lifecycleObserverProvider. The other ad providers do not.
      this.defaultBannerProvider = sd.b_2.c(new DefaultBannerProvider(this.adStorageHandle, this.adStorageRelay, this.connectivityLifecycleSource, this.sessionProvider, this.serviceHolder, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplayB = sd.b_2.c(new SelectorDisplayProviderB(this.defaultBannerProvider2, this.defaultBannerProvider));
      this.adjustableBannerProvider2 = sd.b_2.c(new AdjustableBannerProvider2(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.connectivityLifecycleController, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.adStorageHolder = sd.b_2.c(new AdStorageHolderProvider(this.connectivityLifecycleController));
      this.adStorageDisplay = sd.b_2.c(new AdStorageDisplayProvider(this.connectivityLifecycleController));
      this.reporterHolder = new ReporterHolder(this.appServicesProvider);
      this.adjustableBannerProvider = sd.b_2.c(new AdjustableBannerProvider(this.adStorageHolder, this.adStorageDisplay, this.connectivityLifecycleController, this.sessionProvider, this.reporterHolder, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplay = sd.b_2.c(new SelectorDisplayProvider(this.adjustableBannerProvider2, this.adjustableBannerProvider));
      this.autoNewsProvider = sd.b_2.c(new AutoNewsProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleAdapter, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayStorageController = sd.b_2.c(new DisplayStorageControllerProvider(this.lifecycleAdapter));
      this.adStorageTracker = sd.b_2.c(new AdStorageTrackerProvider(this.lifecycleAdapter));
      this.autoNewsAdProvider = sd.b_2.c(new AutoNewsAdProvider(this.displayStorageController, this.adStorageTracker, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorIxbeNia = sd.b_2.c(new SelectorIxbeNiaProvider(this.autoNewsProvider, this.autoNewsAdProvider));
      this.talbeVioProvider = sd.b_2.c(new TalbeVioProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleObserverFactoryThree, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayCoordinator = sd.b_2.c(new DisplayCoordinatorProvider(this.lifecycleObserverFactoryThree));
      this.adStorageMonitor = sd.b_2.c(new AdStorageMonitorProvider(this.lifecycleObserverFactoryThree));
      // Local, so it is reachable only through selectorDisplayLink on the next line.
      sd.e_2 talbeVioAdProvider = sd.b_2.c(new TalbeVioAdProvider(this.displayCoordinator, this.adStorageMonitor, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorDisplayLink = sd.b_2.c(new SelectorDisplayLinkProvider(talbeVioAdProvider, this.talbeVioProvider));
      this.dreamBubbleProvider = sd.b_2.c(new DreamBubbleProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleHook, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayPresenter = sd.b_2.c(new DisplayPresenterProvider(this.lifecycleHook));
      sd.e_2 adStorageWatcher = sd.b_2.c(new AdStorageWatcherProvider(this.lifecycleHook));
      // Unlike most ad providers, this one also takes lifecycleHook directly, alongside the two
      // providers built from it. The MREC ad provider does the same with appServicesObserver.
      sd.e_2 dreamBubbleAdProvider = sd.b_2.c(new DreamBubbleAdProvider(this.displayPresenter, adStorageWatcher, this.lifecycleHook, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplayDetail = sd.b_2.c(new SelectorDisplayDetailProvider(dreamBubbleAdProvider, this.dreamBubbleProvider));
      // By position, lifecycleGuard fills RewardedAdSupplier's adStorageSupplier slot and
      // lifecycleSuspendable its adDisplayStorageSupplier slot. sessionProvider fills its
      // taskExecutorSupplier slot.
      this.rewardedAdSupplier = sd.b_2.c(new RewardedAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleGuard, this.lifecycleSuspendable, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.adDisplayStorageController = sd.b_2.c(new AdDisplayStorageControllerProvider(this.lifecycleSuspendable));
      sd.e_2 adStorageService = sd.b_2.c(new AdStorageServiceFactory(this.lifecycleGuard));
      // Its two storage inputs come from the same two lifecycle providers the supplier above took,
      // in the same order.
      sd.e_2 rewardedAdProvider = sd.b_2.c(new RewardedAdProvider(adStorageService, this.adDisplayStorageController, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      // This is the only selector that also receives dataStoreSupplier and appServicesProvider.
      this.selectorCompliance = sd.b_2.c(new SelectorComplianceProvider(this.rewardedAdSupplier, rewardedAdProvider, this.dataStoreSupplier, this.appServicesProvider));
      this.ttftvMrecController = sd.b_2.c(new TtftvMrecControllerProvider(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.appServicesObserver, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayHost = sd.b_2.c(new DisplayHostProvider(this.appServicesObserver));
      sd.e_2 adUnitResultProcessor = sd.b_2.c(new AdUnitResultProcessorProvider(this.appServicesObserver));
      sd.e_2 ttftvMrecAdProvider = sd.b_2.c(new TtftvMrecAdProvider(this.displayHost, adUnitResultProcessor, this.appServicesObserver, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider, this.lifecycleObserverProvider));
      this.selectorDisplayPair = sd.b_2.c(new SelectorDisplayPairProvider(ttftvMrecAdProvider, this.ttftvMrecController));
      // purchaseEventAction holds a NativeAdProvider2 and is paired with nativeAdProvider in
      // selectorNative.
      this.purchaseEventAction = sd.b_2.c(new NativeAdProvider2(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleRegistrar, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayLayout = sd.b_2.c(new DisplayLayoutProvider(this.lifecycleRegistrar));
      sd.e_2 adStorageRegistry = sd.b_2.c(new AdStorageRegistryProvider(this.lifecycleRegistrar));
      sd.e_2 nativeAdProvider = sd.b_2.c(new NativeAdProvider(adStorageRegistry, this.displayLayout, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorNative = sd.b_2.c(new SelectorNativeProvider(nativeAdProvider, this.purchaseEventAction));
      // Splash and hot splash follow the same shape, taking lifecycleObserverB and
      // lifecycleObserverFactory respectively.
      this.splashAdSupplier = sd.b_2.c(new SplashAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleObserverB, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayBinder = sd.b_2.c(new DisplayBinderProvider(this.lifecycleObserverB));
      sd.e_2 splashAdStorage = sd.b_2.c(new AdStorageServiceFactoryTwo(this.lifecycleObserverB));
      sd.e_2 splashAdProvider = sd.b_2.c(new SplashAdProvider(splashAdStorage, this.displayBinder, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorSplash = sd.b_2.c(new SelectorSplashProvider(splashAdProvider, this.splashAdSupplier));
      this.hotSplashAdSupplier = sd.b_2.c(new HotSplashAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleObserverFactory, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayRenderer = sd.b_2.c(new DisplayRendererProvider(this.lifecycleObserverFactory));
      sd.e_2 hotSplashAdStorage = sd.b_2.c(new AdStorageServiceFactoryThree(this.lifecycleObserverFactory));
      sd.e_2 hotSplashAdProvider = sd.b_2.c(new HotSplashAdProvider(hotSplashAdStorage, this.displayRenderer, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      this.selectorDisplayFlag = sd.b_2.c(new SelectorDisplayFlagProvider(hotSplashAdProvider, this.hotSplashAdSupplier));
      this.ixbeNiaGridAdSupplier = sd.b_2.c(new IxbeNiaGridAdSupplier(this.adProviderCollectionProvider, this.mediationFactoryProvider, this.lifecycleMonitor, this.sessionProvider, this.appServicesProvider, this.propertyChangeSupportInstance, this.lifecycleObserverProvider));
      this.displayView = sd.b_2.c(new DisplayViewProvider(this.lifecycleMonitor));
      this.adStorageHook = sd.b_2.c(new AdStorageHookProvider(this.lifecycleMonitor));
      this.ixbeNiaGridAdProvider = sd.b_2.c(new IxbeNiaGridAdProvider(this.displayView, this.adStorageHook, this.sessionProvider, this.appServicesProvider, this.eventUtilProvider));
      // The grid selector is a SelectorDisplayProvider2, a different class from the
      // SelectorDisplayProvider used for adjustable banners.
      this.selectorIxbeNiaGrid = sd.b_2.c(new SelectorDisplayProvider2(this.ixbeNiaGridAdSupplier, this.ixbeNiaGridAdProvider));
      // This reads no field assigned here, so its position in the constructor does not matter.
      this.serviceLoaderProvider = sd.b_2.c(SingletonProviders.serviceLoaderProvider);
   }
}
