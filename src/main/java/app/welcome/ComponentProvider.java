/*
 * A single Provider that hands out one of many objects from an AppConfigHolder, chosen by the int
 * id fixed at construction. Each get reads the object from the component anew, and nothing is
 * stored here. Several ids return the same object, and most results pass through
 * ContinuationUtils.requireNonNull first. WelcomeComponent builds instances with ids 0, 1, 2 and
 * 3.
 */
package app.welcome;

import di.AppConfigHolder;
import di.FelisComponentImpl;

import tracing.ComponentService;

import kotlinx.coroutines.CoroutineDispatcher;

import android.content.SharedPreferences;

import app.ads.config.ConsentManager;
import app.analytics.AnalyticsLogger;
import app.buildinfo.BuildInfo;
import app.connectivity.ConnectivityObserver;
import app.remoteconfig.AppConfig;
import app.service.ClockProvider;
import app.service.ExternalNetworkingService;

import com.vivo.ad.nativead.i;

import dagger.internal.Provider;

import app.json.JsonParser2;

import retrofit2.Retrofit;

import app.time.TimeProvider;

import util.ContinuationUtils;

public final class ComponentProvider implements Provider {
    public final AppConfigHolder component;
    public final int providerId;

    public ComponentProvider(AppConfigHolder appConfigHolder, int i) {
        this.providerId = i;
        this.component = appConfigHolder;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            // Ids 0 and 9 both return the Retrofit held in the getRetrofit() result.
            case 0:
                Retrofit retrofit = this.component.getRetrofit().a;
                ContinuationUtils.requireNonNull(retrofit);
                return retrofit;
            // Ids 1 and 23 return the TimeProvider with the null check; id 19 returns it without
            // one.
            case 1:
                TimeProvider timeProvider = this.component.getTimeProvider();
                ContinuationUtils.requireNonNull(timeProvider);
                return timeProvider;
            // Id 2 and the default case both pass a dispatcher from a FelisComponentImpl provider
            // to i.h: id 2 the io dispatcher, any other id the default one.
            case 2:
                return i.h((CoroutineDispatcher) ((FelisComponentImpl) this.component).ioDispatcherProvider.get(), "dispatcher", null, 1, null);
            case 3:
                // Id 3 uses the component's defaultDispatcher() method, not the
                // defaultDispatcherProvider that the default case reads.
                CoroutineDispatcher defaultDispatcher = this.component.defaultDispatcher();
                ContinuationUtils.requireNonNull(defaultDispatcher);
                return defaultDispatcher;
            case 4:
                // This cast throws ClassCastException if the component is any AppConfigHolder
                // other than FelisComponentImpl. The same holds for every branch that casts.
                return ((FelisComponentImpl) this.component).application;
            case 5:
                ExternalNetworkingService externalNetworkingService = (ExternalNetworkingService) ((FelisComponentImpl) this.component).externalNetworkingServiceProvider.get();
                ContinuationUtils.requireNonNull(externalNetworkingService);
                return externalNetworkingService;
            case 6:
                // Ids 4, 6, 7, 11 and 16 all return the same application field.
                return ((FelisComponentImpl) this.component).application;
            case 7:
                return ((FelisComponentImpl) this.component).application;
            case 8:
                // Ids 8 and 12 both return the component's JsonParser2.
                JsonParser2 jsonParser = this.component.jsonParser();
                ContinuationUtils.requireNonNull(jsonParser);
                return jsonParser;
            case 9:
                Retrofit retrofit2 = this.component.getRetrofit().a;
                ContinuationUtils.requireNonNull(retrofit2);
                return retrofit2;
            case 10:
                AnalyticsLogger analyticsLogger = this.component.getAnalyticsLogger();
                ContinuationUtils.requireNonNull(analyticsLogger);
                return analyticsLogger;
            case 11:
                return ((FelisComponentImpl) this.component).application;
            case 12:
                JsonParser2 jsonParser2 = this.component.jsonParser();
                ContinuationUtils.requireNonNull(jsonParser2);
                return jsonParser2;
            case 13:
                // Ids 13 and 20 return the context field, with no null check.
                return ((FelisComponentImpl) this.component).context;
            case 14:
                AppConfig appConfig = this.component.getAppConfig();
                ContinuationUtils.requireNonNull(appConfig);
                return appConfig;
            case 15:
                ConnectivityObserver connectivityObserver = this.component.getConnectivityObserver();
                ContinuationUtils.requireNonNull(connectivityObserver);
                return connectivityObserver;
            case 16:
                return ((FelisComponentImpl) this.component).application;
            case 17:
                // Id 17 returns getAppInfoProvider() with no null check.
                return this.component.getAppInfoProvider();
            case 18:
                BuildInfo buildInfo = (BuildInfo) ((FelisComponentImpl) this.component).environmentInfoProvider.get();
                ContinuationUtils.requireNonNull(buildInfo);
                return buildInfo;
            case 19:
                return this.component.getTimeProvider();
            case 20:
                return ((FelisComponentImpl) this.component).context;
            case 21:
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) ((FelisComponentImpl) this.component).mainDispatcherProvider.get();
                ContinuationUtils.requireNonNull(mainDispatcher);
                return mainDispatcher;
            case 22:
                ComponentService componentService = (ComponentService) ((FelisComponentImpl) this.component).componentServiceProvider.get();
                ContinuationUtils.requireNonNull(componentService);
                return componentService;
            case 23:
                TimeProvider timeProvider2 = this.component.getTimeProvider();
                ContinuationUtils.requireNonNull(timeProvider2);
                return timeProvider2;
            case 24:
                SharedPreferences sharedPreferences = (SharedPreferences) ((FelisComponentImpl) this.component).preferencesProvider.get();
                ContinuationUtils.requireNonNull(sharedPreferences);
                return sharedPreferences;
            case 25:
                ClockProvider clockProvider = (ClockProvider) ((FelisComponentImpl) this.component).clockProviderProvider.get();
                ContinuationUtils.requireNonNull(clockProvider);
                return clockProvider;
            case 26:
                ConsentManager consentManager = (ConsentManager) ((FelisComponentImpl) this.component).consentManagerProvider.get();
                ContinuationUtils.requireNonNull(consentManager);
                return consentManager;
            case 27:
                // Id 27 returns the io dispatcher as it is, where id 2 passes it through i.h.
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) ((FelisComponentImpl) this.component).ioDispatcherProvider.get();
                ContinuationUtils.requireNonNull(ioDispatcher);
                return ioDispatcher;
            case 28:
                // The network status is the component's connectivity observer.
                ConnectivityObserver networkStatus = (ConnectivityObserver) ((FelisComponentImpl) this.component).connectivityObserverProvider.get();
                ContinuationUtils.requireNonNull(networkStatus);
                return networkStatus;
            // Any id not listed above, including negative ones, lands here instead of failing.
            default:
                return i.h((CoroutineDispatcher) ((FelisComponentImpl) this.component).defaultDispatcherProvider.get(), "dispatcher", null, 1, null);
        }
    }
}
