/*
 * Builds a RewardedAd for the default rewarded unit on every get call. Unlike the other format
 * suppliers, it takes two storage controllers of the same type. AdServiceContainer passes
 * lifecycleGuard as the first and lifecycleSuspendable as the second, with sessionProvider in the
 * task-executor slot. get fetches everything, hands each value to Nd.s.f with its name, then
 * constructs the ad in the field order with the unit inserted near the end.
 */
package ad.factory;

import app.adprovider.AdAdapterRegistry;
import app.ads.loader.AppServices;
import app.adcache.AdStorageController;
import ads.mediation.AdSelectorRegistry;
import ads.verify.TaskExecutorService;
import display.state.AtomicFlag;
import display.state.SharedFactories;
import lifecycle.AppLifecycleHolder;
import com.ixtenix.inventory.api.core.AdUnits;
import rewarded.RewardedAd;

import java.beans.PropertyChangeSupport;

public final class RewardedAdSupplier implements dagger.internal.Factory {
   public final javax.inject.Provider adAdapterRegistrySupplier;
   public final javax.inject.Provider adSelectorRegistrySupplier;
   /**
    * Read into adStorageController; the container fills it with lifecycleGuard.
    */
   public final javax.inject.Provider adStorageSupplier;
   /**
    * Read into adDisplayStorageController; the container fills it with lifecycleSuspendable. Both
    * slots are untyped Provider and both results are cast to AdStorageController, so a swap in the
    * container fails at neither compile time nor cast time.
    */
   public final javax.inject.Provider adDisplayStorageSupplier;
   public final javax.inject.Provider taskExecutorSupplier;
   public final javax.inject.Provider appServicesSupplier;
   public final dagger.internal.InstanceFactory propertyChangeSupportHolder;
   public final javax.inject.Provider lifecycleObserverSupplier;

   public RewardedAdSupplier(javax.inject.Provider adAdapterRegistrySupplier, javax.inject.Provider adSelectorRegistrySupplier, javax.inject.Provider adStorageSupplier, javax.inject.Provider adDisplayStorageSupplier, javax.inject.Provider taskExecutorSupplier, javax.inject.Provider appServicesSupplier, dagger.internal.InstanceFactory propertyChangeSupportHolder, javax.inject.Provider lifecycleObserverSupplier) {
      this.adAdapterRegistrySupplier = adAdapterRegistrySupplier;
      this.adSelectorRegistrySupplier = adSelectorRegistrySupplier;
      this.adStorageSupplier = adStorageSupplier;
      this.adDisplayStorageSupplier = adDisplayStorageSupplier;
      this.taskExecutorSupplier = taskExecutorSupplier;
      this.appServicesSupplier = appServicesSupplier;
      this.propertyChangeSupportHolder = propertyChangeSupportHolder;
      this.lifecycleObserverSupplier = lifecycleObserverSupplier;
   }

   @Override
   public Object get() {
      AdAdapterRegistry adAdapterRegistry = (AdAdapterRegistry)this.adAdapterRegistrySupplier.get();
      AdSelectorRegistry adSelectorRegistry = (AdSelectorRegistry)this.adSelectorRegistrySupplier.get();
      AdStorageController adStorageController = (AdStorageController)this.adStorageSupplier.get();
      // Same cast as the line above; only the argument position tells the two controllers apart.
      AdStorageController adDisplayStorageController = (AdStorageController)this.adDisplayStorageSupplier.get();
      TaskExecutorService taskExecutorService = (TaskExecutorService)this.taskExecutorSupplier.get();
      AppServices appServices = (AppServices)this.appServicesSupplier.get();
      // The flag comes from the static shared factory, not from the constructor.
      AtomicFlag componentRunningController = (AtomicFlag)SharedFactories.atomicFlagFactory.get();
      // The holder gives back the one instance it was made with.
      PropertyChangeSupport propertyChangeSupport = (PropertyChangeSupport)this.propertyChangeSupportHolder.get();
      AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder)this.lifecycleObserverSupplier.get();
      Nd.s.f(adAdapterRegistry, "adAdapterRegistry");
      Nd.s.f(adSelectorRegistry, "adSelectorRegistry");
      Nd.s.f(adStorageController, "adStorageController");
      Nd.s.f(adDisplayStorageController, "adDisplayStorageController");
      Nd.s.f(taskExecutorService, "taskExecutorService");
      Nd.s.f(appServices, "appServices");
      Nd.s.f(componentRunningController, "componentRunningController");
      Nd.s.f(propertyChangeSupport, "propertyChangeSupport");
      Nd.s.f(lifecycleObserver, "lifecycleObserver");
      // The two controllers go in third and fourth, in field order. AdUnits.DEFAULT_REWARDED is
      // inserted before the lifecycle observer.
      return new RewardedAd(adAdapterRegistry, adSelectorRegistry, adStorageController, adDisplayStorageController, taskExecutorService, appServices, componentRunningController, propertyChangeSupport, AdUnits.DEFAULT_REWARDED, lifecycleObserver);
   }
}
