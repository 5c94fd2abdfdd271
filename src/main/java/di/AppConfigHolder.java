package di;

import app.analytics.AnalyticsEventSink;
import app.analytics.AnalyticsLogger;
import app.buildinfo.AppInfoProvider;
import app.buildinfo.EnvironmentInfo;
import app.buildinfo.InstalledAppsProvider;
import app.connectivity.ConnectivityObserver;
import app.json.JsonParser2;
import app.lifecycle.ApplicationState;
import app.remoteconfig.AppConfig;
import app.time.TimeProvider;

import components.RequestActivitiesHandler;

import java.io.File;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import preferences.PreferenceStore;

import retrofit2.Q_2;

/**
 * The SDK's component: what it hands out to the rest of the app. FelisComponentImpl builds it.
 */
public abstract class AppConfigHolder {

    /**
     * The component of the first initialization (FelisInitProvider sets it once); null until then.
     */
    public static AppConfigHolder component;

    public abstract AnalyticsLogger getAnalyticsLogger();

    public abstract AnalyticsEventSink getAnalytics();

    public abstract ApplicationState getApplicationState();

    public abstract AppConfig getAppConfig();

    public abstract AppInfoProvider getAppInfoProvider();

    public abstract EnvironmentInfo getEnvironmentInfo();

    /** The installed apps the ads' environment info reads. */
    public abstract InstalledAppsProvider getComponentHandle();

    public abstract TimeProvider getTimeProvider();

    public abstract ConnectivityObserver getConnectivityObserver();

    public abstract Q_2 getRetrofit();

    public abstract JsonParser2 jsonParser();

    /** The dispatcher for storage and network work. */
    public abstract CoroutineDispatcher getDispatcher();

    public abstract CoroutineDispatcher defaultDispatcher();

    public abstract RequestActivitiesHandler requestActivitiesHandler();

    /** A scope on the main dispatcher. */
    public abstract CoroutineScope configuration();

    /** The optional extension plug-in, or null when the app has none. */
    public abstract Object extras();

    public abstract PreferenceStore dataStore();

    /** The directory of the storage cache. */
    public abstract File cache();

    /** The remote config, under the name the feature modules ask for it. */
    public AppConfig config() {
        return getAppConfig();
    }

    /** The dispatcher the feature modules run their background work on. */
    public CoroutineDispatcher scope() {
        return defaultDispatcher();
    }

    /** The settings the player screen configures the display with; no file shows what they hold. */
    public Object settings() {
        return null;
    }
}
