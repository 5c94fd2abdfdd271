/*
 * Static access point to the application's dependency component. The component field must be set
 * before any getter runs. Each getter reads it and, while it is still null, calls s.m with the
 * field name and then throws. Seven getters delegate to accessor methods on AppConfigHolder, while
 * getCacheManager, getDeviceInfoProvider, getNetworkServices and getMetadataTracker cast the
 * component to FelisComponentImpl and read a provider field directly. Getter names do not always
 * match the returned type, so go by the return types.
 */
package felis.di;

import di.AppConfigHolder;
import di.FelisComponentImpl;

import tracing.ComponentService;

import app.analytics.AnalyticsEventSink;
import app.analytics.AnalyticsLogger;
import app.ads.config.ConsentManager;
import app.buildinfo.AppInfoProvider;
import app.buildinfo.EnvironmentInfo;
import app.device.CountrySettings;
import app.remoteconfig.AppConfig;
import app.lifecycle.ApplicationState;
import app.time.TimeProvider;

import Nd.s;

import com.ixtenix.felis.base.SabretoothCompat;

import kotlin.jvm.JvmStatic;

public abstract class ServiceLocator {

    /**
     * Public and mutable, with no lazy creation. It must be assigned before the first lookup, and
     * reassigning it changes what every later lookup returns.
     */
    public static AppConfigHolder component;

    /**
     * The component itself, for the parts that build their own per-screen components from it.
     */
    public static final AppConfigHolder get() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            return appConfigHolder;
        }
        // throw null raises a NullPointerException if s.m returns normally, so control never falls
        // through with a null component.
        s.m("component");
        throw null;
    }

    /**
     * Each getter re-reads the field on every call and caches nothing itself.
     */
    public static final AnalyticsEventSink getAnalytics() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            return appConfigHolder.getAnalytics();
        }
        s.m("component");
        throw null;
    }

    /**
     * Returns the AnalyticsLogger, whatever the getter's name suggests.
     */
    public static final AnalyticsLogger getSettingsStore() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            return appConfigHolder.getAnalyticsLogger();
        }
        s.m("component");
        throw null;
    }

    public static final ApplicationState getSessionStore() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            return appConfigHolder.getApplicationState();
        }
        s.m("component");
        throw null;
    }

    public static final ConsentManager getCacheManager() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            // Requires the component to be a FelisComponentImpl, or a ClassCastException follows.
            // The provider's get decides whether the ConsentManager is shared or new.
            return (ConsentManager) ((FelisComponentImpl) appConfigHolder).consentManagerProvider.get();
        }
        s.m("component");
        throw null;
    }

    public static final AppConfig getConfigProvider() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            return appConfigHolder.getAppConfig();
        }
        s.m("component");
        throw null;
    }

    public static final CountrySettings getDeviceInfoProvider() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            return (CountrySettings) ((FelisComponentImpl) appConfigHolder).countrySettingsProvider.get();
        }
        s.m("component");
        throw null;
    }

    public static final AppInfoProvider getComplianceState() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            return appConfigHolder.getAppInfoProvider();
        }
        s.m("component");
        throw null;
    }

    public static final EnvironmentInfo getEnvironmentInfo() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            return appConfigHolder.getEnvironmentInfo();
        }
        s.m("component");
        throw null;
    }

    public static final NetworkServices getNetworkServices() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            // Resolved through the component's provider on every call, so whether callers share
            // one NetworkServices depends on that provider's scoping.
            return (NetworkServices) ((FelisComponentImpl) appConfigHolder).networkServicesProvider.get();
        }
        s.m("component");
        throw null;
    }

    @JvmStatic
    public static void getAnalytics$annotations() {
    }

    @JvmStatic
    public static void getAppStateMetadataTracker$annotations() {
    }

    @JvmStatic
    @SabretoothCompat
    public static void getApplicationState$annotations() {
    }

    @JvmStatic
    public static void getCompliance$annotations() {
    }

    @JvmStatic
    public static void getConfig$annotations() {
    }

    @JvmStatic
    public static void getCountryManager$annotations() {
    }

    @JvmStatic
    public static void getDeviceTime$annotations() {
    }

    @JvmStatic
    public static void getEnvironmentInfo$annotations() {
    }

    @JvmStatic
    public static void getInstalledAppsProvider$annotations() {
    }

    @JvmStatic
    public static void getLocalNotifications$annotations() {
    }

    @JvmStatic
    @SabretoothCompat
    public static void getNetworkUtils$annotations() {
    }

    @JvmStatic
    public static void getNotificationRepository$annotations() {
    }

    @JvmStatic
    public static void getPerformanceTracker$annotations() {
    }

    @JvmStatic
    public static void getSession$annotations() {
    }

    public static final ComponentService getMetadataTracker() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            // The same FelisComponentImpl cast as the other direct provider reads.
            return (ComponentService) ((FelisComponentImpl) appConfigHolder).componentServiceProvider.get();
        }
        s.m("component");
        throw null;
    }

    public static final TimeProvider getTimeProvider() {
        AppConfigHolder appConfigHolder = component;
        if (appConfigHolder != null) {
            return appConfigHolder.getTimeProvider();
        }
        s.m("component");
        throw null;
    }
}
