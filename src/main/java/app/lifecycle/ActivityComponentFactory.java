/*
 * Builds one of four activity-bound objects each time invoke runs, with kind choosing which;
 * ComponentProvider uses kind 0 through its activity cache. Every branch takes its shared
 * dependencies from the application holder that ServiceLocator returns. Kind 0 wires a
 * NavigationImpl. Kind 1 builds an ActivityAdComponent, then fills in each ad loader plugin and
 * ties it to the activity's lifecycle. Kind 2 loads a single listener, and any other kind builds
 * an AppComponent. Each call creates new objects, and nothing is kept on this factory between
 * calls.
 */
package app.lifecycle;

import Nd.s;

import kotlinx.coroutines.CoroutineDispatcher;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import app.ads.component.ActivityAdComponent;

import app.ads.manager.ConfigApi;
import app.ads.manager.ConfigFetchCoroutine;
import app.ads.manager.AdLoader;

import adsdk.AdSdk;

import app.buildinfo.AppInfoProvider;

import app.cinema.DelegatingObserver;

import di.AppConfigHolder;
import di.FelisComponentImpl;

import felis.di.ServiceLocator;

import app.connectivity.ConnectivityObserver;

import app.ixbenia.IxbeNiaListener;
import app.ixbenia.IxbeNiaView;

import app.inject.ModuleProvider;

import app.interstitial.DispatchLambda;

import app.navigation.DestinationResolver;
import app.navigation.NavResultHelper;
import app.navigation.NavigationImpl;

import app.navigation.appinfo.AppInfoController;
import app.navigation.appinfo.AppInfoLoader;

import loading.Loadable;

import app.remoteconfig.AdSourceFetcher;
import app.remoteconfig.AppConfig;

import adapter.AdapterModule;

import app.time.TimeProvider;

import tokens.TokenPool;

import injection.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.Set;

import xd.y_2;

public final class ActivityComponentFactory implements kotlin.jvm.functions.Function0 {

  /**
   * Selects the branch in invoke: 0, 1 and 2 each have a case, and any other value builds an
   * AppComponent.
   */
  public final int kind;
  public final FragmentActivity activity;

  public ActivityComponentFactory(FragmentActivity fragmentActivity, int kind) {
    this.kind = kind;
    this.activity = fragmentActivity;
  }

  @Override
  public final Object invoke() {
    // Stays null unless the SDK and resource check below passes; in that case NavigationImpl is
    // given no app info controller.
    AppInfoController appInfoController = null;
    FragmentActivity activity = this.activity;
    switch(kind) {
      case 0:
        FragmentActivity fragmentActivity = activity;
        s.f(fragmentActivity, "$activity");
        AppConfigHolder holder = ServiceLocator.get();
        ModuleProvider moduleProvider = new ModuleProvider(holder, 0);
        ModuleProvider moduleProvider2 = new ModuleProvider(holder, 1);
        // The holder is cast to FelisComponentImpl to reach its fields, so any other holder type
        // throws ClassCastException here and again in the kind 1 branch.
        Context applicationContext = ((FelisComponentImpl) holder).context;
        DestinationResolver resolver = new DestinationResolver(applicationContext);
        NavResultHelper helper = new NavResultHelper();
        AppInfoProvider provider = holder.getAppInfoProvider();
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) ((FelisComponentImpl) holder).dispatcherProvider.get();
        // Throws NullPointerException when the component supplied a null dispatcher, before any
        // navigation object is built.
        dagger.internal.Preconditions.checkNotNullFromComponent(coroutineDispatcher);
        CoroutineDispatcher coroutineDispatcher2 = holder.getDispatcher();
        dagger.internal.Preconditions.checkNotNullFromComponent(coroutineDispatcher2);
        // DoubleCheck lets each Lazy resolve its ModuleProvider at most once. The index 0 lazy
        // goes to the app info controller and the index 1 lazy goes to NavigationImpl.
        dagger.Lazy preferenceStore = dagger.internal.DoubleCheck.lazy(moduleProvider);
        s.f(preferenceStore, "mainScope");
        // Both conditions must hold: API 24 or newer and a true boolean resource. The SDK check
        // runs first, so the resource is not read on older devices.
        if (Build.VERSION.SDK_INT >= 24 && applicationContext.getResources().getBoolean(2131034133)) {
          AppInfoLoader appInfoLoader = new AppInfoLoader(provider, coroutineDispatcher, coroutineDispatcher2);
          appInfoController = new AppInfoController(appInfoLoader, preferenceStore);
        }
        dagger.Lazy preferenceStore2 = dagger.internal.DoubleCheck.lazy(moduleProvider2);
        return new NavigationImpl(fragmentActivity, resolver, helper, appInfoController, preferenceStore2);
      case 1:
        s.f(activity, "$activity");
        AppConfigHolder appConfigHolder = ServiceLocator.get();
        Lifecycle lifecycle = activity.getLifecycle();
        s.e(lifecycle, "<get-lifecycle>(...)");
        ActivityAdComponent adComponent = new ActivityAdComponent(appConfigHolder, activity, lifecycle);
        // Each plugin in the set has its fields assigned by hand, one plugin at a time; an empty
        // set returns the component with no plugin work done.
        Set<AdLoader> set = (Set<AdLoader>) adComponent.pluginsProvider.get();
        for (AdLoader plugin : set) {
          plugin.activity = (Activity) adComponent.activityProvider.get();
          AppConfigHolder appConfigHolder1 = adComponent.appConfigHolder;
          AppConfig appConfig = appConfigHolder1.getAppConfig();
          dagger.internal.Preconditions.checkNotNullFromComponent(appConfig);
          plugin.config = appConfig;
          FelisComponentImpl holderImpl = (FelisComponentImpl) appConfigHolder1;
          // The app info provider is only checked for null; the plugin does not receive it.
          dagger.internal.Preconditions.checkNotNullFromComponent((AppInfoProvider) holderImpl.appInfoProvider.get());
          plugin.environmentInfo = appConfigHolder1.getEnvironmentInfo();
          plugin.analytics = appConfigHolder1.getAnalytics();
          CoroutineDispatcher coroutineDispatcher1 = (CoroutineDispatcher) holderImpl.dispatcherProvider.get();
          dagger.internal.Preconditions.checkNotNullFromComponent(coroutineDispatcher1);
          plugin.dispatcher = coroutineDispatcher1;
          plugin.lifecycle = adComponent.lifecycle;
          TimeProvider timeProvider = appConfigHolder1.getTimeProvider();
          dagger.internal.Preconditions.checkNotNullFromComponent(timeProvider);
          plugin.clock = timeProvider;
          ConnectivityObserver metrics = appConfigHolder1.getConnectivityObserver();
          dagger.internal.Preconditions.checkNotNullFromComponent(metrics);
          plugin.connectivity = metrics;
          plugin.adSdk = (AdSdk) adComponent.adSdkProvider.get();
          // The lifecycle and config were just assigned, so these checks pass in normal flow; if
          // either were null, the branch would end in a throw.
          Lifecycle lifecycle1 = plugin.lifecycle;
          if (lifecycle1 == null) {
            s.m("lifecycle");
            throw null;
          }
          // Every field is set before this call because adding an observer makes the lifecycle
          // deliver events up to its current state at once, so the plugin can be called back
          // before the loop moves on.
          lifecycle1.addObserver(plugin);
          AppConfig appConfig1 = plugin.config;
          if (appConfig1 == null) {
            s.m("config");
            throw null;
          }
          ConfigFetchCoroutine configFetchCoroutine = new ConfigFetchCoroutine(2, null);
          // The config must be an AdSourceFetcher, or the cast throws ClassCastException. Its live
          // data then reaches the plugin through the dispatch lambda.
          LiveData liveData = ((AdSourceFetcher) appConfig1).liveData(configFetchCoroutine);
          DispatchLambda fetch = new DispatchLambda(plugin, 24);
          // The observer is bound to the activity's lifecycle, so it is removed when the activity
          // is destroyed.
          liveData.observe(activity, new DelegatingObserver(6, fetch));
          ConfigApi api = plugin.state;
          // After registration, all four timestamps on the plugin's state are reset to zero, for
          // every plugin in the set.
          api.firstTimestamp = 0L;
          api.secondTimestamp = 0L;
          api.thirdTimestamp = 0L;
          api.fourthTimestamp = 0L;
        }
        return adComponent;
      case 2:
        Iterator it;
        // Building the fixed one-element list is wrapped so that any Throwable surfaces as a
        // ServiceConfigurationError that keeps its message and cause.
        try {
          it = Arrays.asList(new IxbeNiaListener[]{new IxbeNiaView()}).iterator();
        } catch (Throwable throwable) {
          String message = throwable.getMessage();
          throw new ServiceConfigurationError(message, throwable);
        }
        ArrayList result = com.vivo.ad.nativead.i.k(it, "iterator(...)");
        // Each element is loaded with the activity before it is collected.
        while (it.hasNext()) {
          Loadable loadable = (Loadable) it.next();
          loadable.load(activity);
          result.add(loadable);
        }
        // Two or more collected elements fail with an IllegalStateException that names the
        // IxbeNiaListener class.
        if (result.size() > 1) {
          String errorMsg = "Multiple implementations available when expecting only one for: '" + IxbeNiaListener.class.getName() + "'";
          throw new IllegalStateException(errorMsg);
        }
        return (IxbeNiaListener) (Loadable) y_2.N1(result);
      default:
        ServiceLocator.get();
        // Builds an AppComponent for the activity from the holder, a TokenPool and an
        // AdapterModule.
        AdapterModule init = new AdapterModule(21);
        AppConfigHolder holder2 = ServiceLocator.get();
        return new AppComponent(new TokenPool(15), holder2, init, activity);
    }
  }
}
