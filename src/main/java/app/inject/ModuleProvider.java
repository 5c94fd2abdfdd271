/*
 * Serves one of the component's bindings per provider instance: the constructor fixes an index and
 * get switches on it. Each case returns a component method's result, a field of
 * FelisComponentImpl, or the current value of one of its providers. Many indices share a target,
 * so context comes from 2, 4, 10, 19, 22 and 25, and pairs such as 0 and 15 or 6 and 18 make the
 * same call. Nothing is cached here and each get repeats the lookup, so whether callers see one
 * instance depends on the component.
 */
package app.inject;

import android.content.SharedPreferences;

import app.analytics.AnalyticsLogger;
import di.AppConfigHolder;
import di.FelisComponentImpl;
import app.json.JsonParser2;
import app.remoteconfig.AppConfig;
import app.service.ClockProvider;
import app.lifecycle.ApplicationState;
import app.time.TimeProvider;
import app.util.ContinuationUtils;

import com.vivo.ad.nativead.i;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Q_2;

// Switching provider: returns the binding selected by switchingField.
public final class ModuleProvider implements Provider {
    /**
     * Index chosen at construction; values 0 to 27 pick a case, and any other value falls to
     * default.
     */
    public final int switchingField;
    public final AppConfigHolder component;

    /**
     * Parameters arrive as (component, index); an index from the wrong range does not fail here
     * but silently selects another binding later.
     */
    public ModuleProvider(AppConfigHolder appConfigHolder, int n) {
        this.switchingField = n;
        this.component = appConfigHolder;
    }

    @Override
    public final Object get() {
        // No case throws for an unknown index: default answers with the JSON parser, the same as
        // case 14, so a mistyped index such as 28 or -1 returns a parser instead of failing.
        switch (this.switchingField) {
            default: {
                JsonParser2 jsonParser;
                jsonParser = this.component.jsonParser();
                // Cases that call ContinuationUtils.checkNotNull pass the value through it before
                // returning. Cases without it, such as extras, dataStore, configuration and cache,
                // return the component's value as is.
                ContinuationUtils.checkNotNull(jsonParser);
                return jsonParser;
            }
            // Returns extras unchecked, the same call as case 11.
            case 26: {
                return this.component.extras();
            }
            case 25: {
                // Cases that read fields cast component to FelisComponentImpl, so any other
                // AppConfigHolder throws ClassCastException here.
                return ((FelisComponentImpl) this.component).context;
            }
            // Same checked AppConfig lookup as case 9.
            case 24: {
                AppConfig appConfig;
                appConfig = this.component.getAppConfig();
                ContinuationUtils.checkNotNull(appConfig);
                return appConfig;
            }
            // The only index that yields ApplicationState.
            case 23: {
                ApplicationState applicationState;
                applicationState = this.component.getApplicationState();
                ContinuationUtils.checkNotNull(applicationState);
                return applicationState;
            }
            case 22: {
                return ((FelisComponentImpl) this.component).context;
            }
            // Same unchecked dataStore call as case 13.
            case 21: {
                return this.component.dataStore();
            }
            case 20: {
                // Preferences, clock and the dispatchers in 1 and 16 come from providers on the
                // implementation and are fetched on every get() call, not from component methods.
                SharedPreferences sharedPreferences = (SharedPreferences) ((FelisComponentImpl) this.component).preferencesProvider.get();
                ContinuationUtils.checkNotNull(sharedPreferences);
                return sharedPreferences;
            }
            case 19: {
                return ((FelisComponentImpl) this.component).context;
            }
            // getDispatcher is shared with case 6; cases 1, 12 and 16 each take a dispatcher from
            // a different source.
            case 18: {
                CoroutineDispatcher coroutineDispatcher;
                coroutineDispatcher = this.component.getDispatcher();
                ContinuationUtils.checkNotNull(coroutineDispatcher);
                return coroutineDispatcher;
            }
            // The only index that returns getRetrofit's result.
            case 17: {
                Q_2 apiService;
                apiService = this.component.getRetrofit();
                ContinuationUtils.checkNotNull(apiService);
                return apiService;
            }
            case 16: {
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) ((FelisComponentImpl) this.component).ioDispatcherProvider.get();
                ContinuationUtils.checkNotNull(coroutineDispatcher);
                return coroutineDispatcher;
            }
            // Same unchecked configuration call as case 0.
            case 15: {
                return this.component.configuration();
            }
            case 14: {
                JsonParser2 jsonParser;
                jsonParser = this.component.jsonParser();
                ContinuationUtils.checkNotNull(jsonParser);
                return jsonParser;
            }
            case 13: {
                return this.component.dataStore();
            }
            // defaultDispatcher is a component method, unlike the provider-based dispatchers of
            // cases 1 and 16.
            case 12: {
                CoroutineDispatcher coroutineDispatcher;
                coroutineDispatcher = this.component.defaultDispatcher();
                ContinuationUtils.checkNotNull(coroutineDispatcher);
                return coroutineDispatcher;
            }
            case 11: {
                return this.component.extras();
            }
            case 10: {
                return ((FelisComponentImpl) this.component).context;
            }
            case 9: {
                AppConfig appConfig;
                appConfig = this.component.getAppConfig();
                ContinuationUtils.checkNotNull(appConfig);
                return appConfig;
            }
            case 8: {
                ClockProvider clockProvider;
                // The provider's value is cast before the check, so a value of another type fails
                // with ClassCastException before checkNotNull runs.
                clockProvider = (ClockProvider) ((FelisComponentImpl) this.component).clockProviderProvider.get();
                ContinuationUtils.checkNotNull(clockProvider);
                return clockProvider;
            }
            // Shares getAnalyticsLogger with case 3.
            case 7: {
                AnalyticsLogger analyticsLogger;
                analyticsLogger = this.component.getAnalyticsLogger();
                ContinuationUtils.checkNotNull(analyticsLogger);
                return analyticsLogger;
            }
            case 6: {
                CoroutineDispatcher coroutineDispatcher;
                coroutineDispatcher = this.component.getDispatcher();
                ContinuationUtils.checkNotNull(coroutineDispatcher);
                return coroutineDispatcher;
            }
            // The only index for TimeProvider, which is separate from the ClockProvider of case 8.
            case 5: {
                TimeProvider timeProvider;
                timeProvider = this.component.getTimeProvider();
                ContinuationUtils.checkNotNull(timeProvider);
                return timeProvider;
            }
            case 4: {
                return ((FelisComponentImpl) this.component).context;
            }
            case 3: {
                AnalyticsLogger analyticsLogger;
                analyticsLogger = this.component.getAnalyticsLogger();
                ContinuationUtils.checkNotNull(analyticsLogger);
                return analyticsLogger;
            }
            case 2: {
                return ((FelisComponentImpl) this.component).context;
            }
            case 1: {
                // This dispatcher comes from dispatcherProvider, not from component.getDispatcher() as
                // in cases 6 and 18.
                return i.h((CoroutineDispatcher) ((FelisComponentImpl) this.component).dispatcherProvider.get(), "dispatcher", null, 1, null);
            }
            case 0: {
                return this.component.configuration();
            }
            // Index 27 is reached only by an exact match and returns the component's cache without a
            // check.
            case 27: {
                return this.component.cache();
            }
        }
    }
}
