/*
 * Each instance holds a kind, and invoke, called through Function0, builds the object for that
 * kind. AdProvider's lazy lock uses kind 0. Results range from plain values and empty maps to
 * configured HTTP clients, a JSON converter and injection components. Kinds 3, 16 and 26 read
 * ServiceLocator, so it must be populated before they run. Nothing is cached here: each call
 * builds anew or returns whatever shared instance the callee gives.
 */
package app.adprovider;

import buildinfo.BuildInfo;

import kotlin.collections.CollectionsKt;

import di.AppConfigHolder;
import di.FelisComponentImpl;

import felis.di.ServiceLocator;

import app.permission.PermissionStoreFactory;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import defaults.DefaultValues;

import app.di.DoubleCheck;
import app.di.InstanceFactory;
import app.di.Provider;

import ad.events.AdEventJsonBuilder;

import app.coroutines.DispatcherExecutorService;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import okhttp3.Dispatcher;

import injection.AdsComponent;
import injection.ManagerFactory;
import injection.RepositoryFactory;

import app.json.MoshiJsonConverter;

import jsonadapters.JsonAdapterFactory;

import registry.Logger;
import registry.Logger2;

import login.LoginPlugin;

import mediation.AdController;

import app.inject.ModuleProvider;

import com.squareup.moshi.Moshi;

import network.retrofit.CallFactoryNetworkClient;
import network.NetworkClientProvider;

import proxy.ProxySettings;

import kotlin.ranges.IntProgression;


import loading.Loadable;

import kotlin.sequences.SequencesKt;

import services.ServiceList;
import services.ServiceProvider;

import app.compliance.state.PreferenceStateController;

import kotlin.text.StringsKt;

import time.Duration;

import app.tracking.HttpRequestsKt;

import app.auth.vivo.VivoLoginPlugin;

import app.welcome.WelcomeComponent;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.internal.atv_ads_framework.SwitchingProvider;
import com.ixtenix.inventory.navidad.adapters.bidding.ExternalBiddingAdAdapterFactory;
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.BidTypeAdapter;
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.DspCreativeAdapterFactory;
import com.ixtenix.inventory.navidad.core.events.types.AdEventInfoPricePrecisionAdapter;
import com.ixtenix.inventory.navidad.core.events.types.AdEventInfoRevenueSourceAdapter;
import com.ixtenix.inventory.navidad.core.events.types.AdEventInfoTypeAdapter;
import com.ixtenix.inventory.navidad.o7.config.AdAdapterTypeAdapter;
import com.ixtenix.inventory.navidad.o7.config.DurationAdapter;
import com.ixtenix.inventory.navidad.o7.config.StopConditionAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.ServiceConfigurationError;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/** Creates the shared object selected by {@code kind}. */
public final class ServiceFactory implements Function0 {
    /**
     * No range check is made. Any value outside 0 to 27 reaches the default branch.
     */
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Changed only by kind 10. Every other branch ignores it.
        boolean proxyConfigured = false;
        switch (this.kind) {
            case 0: {
                return new ReentrantLock();
            }
            case 1: {
                BuildInfo.Companion companion = BuildInfo.Companion;
                // Splits the literal build string on "-" with no limit, giving two strings, the
                // first being "1.5.4".
                return StringsKt.split("1.5.4-Sampleco", new String[]{"-"}, false, 0);
            }
            case 2: {
                return DefaultValues.INSTANCE;
            }
            case 3: {
                // The holder must already contain a FelisComponentImpl, or this cast fails.
                Context context = ((FelisComponentImpl) ServiceLocator.get()).context;
                Iterator iterator;
                try {
                    // A failure while building the iterator is rethrown as
                    // ServiceConfigurationError with the original as its cause.
                    iterator = Arrays.asList(new LoginPlugin[]{new VivoLoginPlugin()}).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    throw new ServiceConfigurationError(message, e);
                }
                ArrayList list = new ArrayList();
                while (iterator.hasNext()) {
                    Loadable loadable = (Loadable) iterator.next();
                    // Each plugin is loaded with the application context before it is collected.
                    loadable.load(context);
                    list.add(loadable);
                }
                // With the single plugin listed the size is 1, so this passes and that plugin is
                // returned. An empty list would return null.
                if (list.size() > 1) {
                    String error = "Multiple implementations available when expecting only one for: '"
                            + LoginPlugin.class.getName() + "'";
                    throw new IllegalStateException(error);
                }
                return (LoginPlugin) (Loadable) CollectionsKt.firstOrNull(list);
            }
            case 4: {
                // Uses the system configuration rather than an activity's. It falls back to the
                // JVM default when the list is empty and throws if the first entry is null.
                LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                Locale locale;
                if (locales.isEmpty()) {
                    locale = Locale.getDefault();
                } else {
                    locale = locales.get(0);
                    if (locale == null) {
                        throw new IllegalStateException("Empty locale");
                    }
                }
                return locale;
            }
            case 5: {
                return CallFactoryNetworkClient.box_impl(new OkHttpClient());
            }
            case 6: {
                // The pattern gives year-month-day, then hour:minute:second with milliseconds,
                // formatted in the default locale at the time of the call.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            }
            case 7: {
                // Moshi consults adapters in the order they were added, so the factory added first
                // is asked before the type adapters that follow.
                Moshi.Builder builder = new Moshi.Builder();
                builder.add(new JsonAdapterFactory(0));
                builder.add(new StopConditionAdapter());
                builder.add(new AdAdapterTypeAdapter());
                builder.add(new DurationAdapter());
                builder.add(new AdEventInfoPricePrecisionAdapter());
                builder.add(new AdEventInfoTypeAdapter());
                builder.add(new AdEventInfoRevenueSourceAdapter());
                builder.add(new BidTypeAdapter());
                builder.add(new DspCreativeAdapterFactory());
                Moshi moshi = builder.build();
                // The converter receives the built Moshi through a fixed instance provider.
                return new MoshiJsonConverter(InstanceFactory.ofInstance(moshi));
            }
            case 8: {
                Iterator iterator;
                try {
                    // The list holds exactly one NetworkClientProvider, so the resulting
                    // ServiceList has one entry.
                    iterator = Arrays.asList(new NetworkClientProvider[]{new NetworkClientProvider()}).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    throw new ServiceConfigurationError(message, e);
                }
                return ServiceList.of(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            case 9: {
                Iterator iterator;
                try {
                    // The array is empty, so this always yields an empty ServiceList.
                    iterator = Arrays.asList(new ServiceProvider[0]).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    throw new ServiceConfigurationError(message, e);
                }
                return ServiceList.of(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            case 10: {
                try {
                    // True only when the proxy host property is set. A SecurityException leaves
                    // the result false.
                    if (System.getProperty("http.proxyHost") != null) {
                        proxyConfigured = true;
                    }
                } catch (SecurityException securityException) {
                    Logger logger = ProxySettings.LOGGER;
                }
                return proxyConfigured;
            }
            case 11: {
                return Boolean.FALSE;
            }
            case 12: {
                return AdEventJsonBuilder.getInstance();
            }
            case 13: {
                // A fresh insertion-ordered map on every call. Kind 22 builds the same, while kind
                // 21 builds a concurrent map.
                return new LinkedHashMap<>();
            }
            case 14: {
                return new PreferenceStateController();
            }
            case 15: {
                return new AdController();
            }
            case 16: {
                // Wires the ads component from the located component. Module providers 5, 4, 6 and
                // 3 feed the component provider, the repository, the controller and the manager
                // respectively.
                AppConfigHolder component = ServiceLocator.get();
                AdsComponent adsComponent = new AdsComponent();
                adsComponent.componentProvider = new ModuleProvider(component, 5);
                ModuleProvider repositoryModule = new ModuleProvider(component, 4);
                DoubleCheck repository = DoubleCheck.provider(new RepositoryFactory(repositoryModule));
                ModuleProvider controllerModule = new ModuleProvider(component, 6);
                ModuleProvider componentProvider = adsComponent.componentProvider;
                // The controller takes the component provider and the cached repository as inputs,
                // so the repository is built before the controller that uses it.
                Provider controller = DoubleCheck.provider(new PermissionStoreFactory(componentProvider, repository, controllerModule));
                ModuleProvider managerModule = new ModuleProvider(component, 3);
                SwitchingProvider switchingProvider = new SwitchingProvider(7, controller, managerModule);
                adsComponent.serviceProvider = InstanceFactory.ofInstance(new ManagerFactory(switchingProvider));
                return adsComponent;
            }
            case 17: {
                // Each call returns a new view id. The default branch does the same.
                return View.generateViewId();
            }
            case 18: {
                // Runnables posted to this handler run on the main thread.
                return new Handler(Looper.getMainLooper());
            }
            case 19: {
                // A view of the IO dispatcher that runs at most one task at a time.
                return Dispatchers.getIO().limitedParallelism(1, null);
            }
            case 20: {
                return ExternalBiddingAdAdapterFactory.getMigratedSdkNames();
            }
            case 21: {
                return new ConcurrentHashMap<>();
            }
            case 22: {
                return new LinkedHashMap<>();
            }
            case 23: {
                // Holds 300 values, from 300 to 599 inclusive in steps of 1.
                return CollectionsKt.toList(IntProgression.Companion.fromClosedRange(300, 599, 1));
            }
            case 24: {
                return Logger2.getInstance("ad-selection-start-failed");
            }
            case 25: {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.followRedirects(true);
                builder.followSslRedirects(true);
                // One timeout is converted to milliseconds and applied to connect, read and write
                // alike.
                long timeout = HttpRequestsKt.getRequestTimeout();
                long timeoutMillis = Duration.inWholeMilliseconds(timeout);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                builder.connectTimeout(timeoutMillis, unit);
                builder.readTimeout(Duration.inWholeMilliseconds(timeout), unit);
                builder.writeTimeout(Duration.inWholeMilliseconds(timeout), unit);
                CoroutineDispatcher ioScheduler = Dispatchers.getIO();
                // OkHttp's dispatcher runs its calls on the IO dispatcher through this executor
                // wrapper.
                DispatcherExecutorService executorService = new DispatcherExecutorService(ioScheduler);
                builder.dispatcher(new Dispatcher(executorService));
                return builder.build();
            }
            case 26: {
                AppConfigHolder component = ServiceLocator.get();
                return new WelcomeComponent(component);
            }
            case 27: {
                return Unit.INSTANCE;
            }
            // Unknown kinds behave like kind 17 instead of failing.
            default: {
                return View.generateViewId();
            }
        }
    }
}
