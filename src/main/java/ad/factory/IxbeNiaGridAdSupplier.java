/*
 * Returns a new InterstitialAdapter for the game-wall grid unit from each get call. get pulls
 * seven injected values and the shared atomic flag, hands each to Nd.s.f with its name, and passes
 * them on in the container's supplier slot order. The container puts sessionProvider in the
 * task-executor slot and lifecycleMonitor in the storage slot, so both casts below depend on that
 * wiring.
 */
package ad.factory;

import app.adprovider.AdAdapterRegistry;
import app.ads.loader.AppServices;
import app.adcache.AdStorageController;
import ads.mediation.AdSelectorRegistry;
import ads.verify.TaskExecutorService;
import app.ads.interstitial2.InterstitialAdapter;
import display.state.AtomicFlag;
import display.state.SharedFactories;
import lifecycle.AppLifecycleHolder;
import com.ixtenix.inventory.api.core.AdUnits;

import java.beans.PropertyChangeSupport;

/**
 * Builds an InterstitialAdapter, not an AdDisplayer, for AdUnits.DEFAULT_GAME_WALL_GRID.
 * AdServiceContainer feeds it lifecycleMonitor as its storage source.
 */
public final class IxbeNiaGridAdSupplier implements dagger.internal.Factory {
   public final javax.inject.Provider adAdapterRegistrySupplier;
   public final javax.inject.Provider adSelectorRegistrySupplier;
   public final javax.inject.Provider adStorageSupplier;
   public final javax.inject.Provider taskExecutorSupplier;
   public final javax.inject.Provider appServicesSupplier;
   public final dagger.internal.InstanceFactory propertyChangeSupportHolder;
   public final javax.inject.Provider lifecycleObserverSupplier;

   public IxbeNiaGridAdSupplier(javax.inject.Provider adAdapterRegistrySupplier, javax.inject.Provider adSelectorRegistrySupplier, javax.inject.Provider adStorageSupplier, javax.inject.Provider taskExecutorSupplier, javax.inject.Provider appServicesSupplier, dagger.internal.InstanceFactory propertyChangeSupportHolder, javax.inject.Provider lifecycleObserverSupplier) {
      this.adAdapterRegistrySupplier = adAdapterRegistrySupplier;
      this.adSelectorRegistrySupplier = adSelectorRegistrySupplier;
      this.adStorageSupplier = adStorageSupplier;
      this.taskExecutorSupplier = taskExecutorSupplier;
      this.appServicesSupplier = appServicesSupplier;
      this.propertyChangeSupportHolder = propertyChangeSupportHolder;
      this.lifecycleObserverSupplier = lifecycleObserverSupplier;
   }

   @Override
   public Object get() {
      AdAdapterRegistry adAdapterRegistry = (AdAdapterRegistry)this.adAdapterRegistrySupplier.get();
      AdSelectorRegistry adSelectorRegistry = (AdSelectorRegistry)this.adSelectorRegistrySupplier.get();
      // A provider of the wrong type fails at this cast with a ClassCastException, not at wiring
      // time.
      AdStorageController adStorageController = (AdStorageController)this.adStorageSupplier.get();
      TaskExecutorService taskExecutorService = (TaskExecutorService)this.taskExecutorSupplier.get();
      AppServices appServices = (AppServices)this.appServicesSupplier.get();
      // Taken from the static SharedFactories factory, not injected, so this supplier cannot be
      // given a different flag.
      AtomicFlag componentRunningController = (AtomicFlag)SharedFactories.atomicFlagFactory.get();
      // The holder gives back the one instance it was made with.
      PropertyChangeSupport propertyChangeSupport = (PropertyChangeSupport)this.propertyChangeSupportHolder.get();
      AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder)this.lifecycleObserverSupplier.get();
      Nd.s.f(adAdapterRegistry, "adAdapterRegistry");
      Nd.s.f(adSelectorRegistry, "adSelectorRegistry");
      Nd.s.f(adStorageController, "adStorageController");
      Nd.s.f(taskExecutorService, "taskExecutorService");
      Nd.s.f(appServices, "appServices");
      Nd.s.f(componentRunningController, "componentRunningController");
      Nd.s.f(propertyChangeSupport, "propertyChangeSupport");
      Nd.s.f(lifecycleObserver, "lifecycleObserver");
      // Unlike its sibling suppliers, which pass the unit constant inline, this one keeps the unit
      // in a local and also hands it to Nd.s.f.
      AdUnits adUnit = AdUnits.DEFAULT_GAME_WALL_GRID;
      Nd.s.f(adUnit, "adUnit");
      // The unit goes in as the second-to-last argument, between the change support and the
      // lifecycle observer.
      return new InterstitialAdapter(adAdapterRegistry, adSelectorRegistry, adStorageController, taskExecutorService, appServices, componentRunningController, propertyChangeSupport, adUnit, lifecycleObserver);
   }
}
