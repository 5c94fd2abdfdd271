/*
 * Dagger factory whose get() builds a new UserDataManager from nine inputs, all resolved at call
 * time. The loader comes from the static ModuleProviders.configProvider rather than a constructor
 * argument. Each call also gets a new InstalledAppsHolder, since that provider makes one per
 * get().
 */
package app.remoteconfig;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.ads.config.ConsentManager;
import app.buildinfo.EnvironmentInfo;
import app.consent.delegate.LoaderService;
import app.device.CountrySettings;
import app.migration.EnvironmentInfoProvider;
import app.migration.ModuleProviders;

public final class ConfigManagerProvider implements dagger.internal.Factory {
    /**
     * An InstanceFactory hands back the single Context it was bound with on every get().
     */
    public final dagger.internal.InstanceFactory contextHolder;
    public final EnvironmentInfoProvider environmentInfoProvider;
    /**
     * This field and the country-settings and analytics-logger fields are DelegateFactory
     * instances, whose get() throws IllegalStateException until a delegate is set, so get() here
     * fails if it runs before that wiring.
     */
    public final dagger.internal.DelegateFactory appInfoProvider;
    public final dagger.internal.DelegateFactory countrySettingsProvider;
    public final InstalledAppsHolderProvider installedAppsHolderProvider;
    public final dagger.internal.DelegateFactory analyticsLoggerProvider;
    public final javax.inject.Provider consentManagerProvider;
    public final javax.inject.Provider dispatcherProvider;

    @Override
    public Object get() {
        Context context = (Context) this.contextHolder.get();
        Object envInfoObj = this.environmentInfoProvider.get();
        EnvironmentInfo environmentInfo = (EnvironmentInfo) envInfoObj;
        Object appInfoObj = this.appInfoProvider.get();
        AppInfo appInfo = (AppInfo) appInfoObj;
        Object countrySettingsObj = this.countrySettingsProvider.get();
        CountrySettings countrySettings = (CountrySettings) countrySettingsObj;
        // InstalledAppsHolderProvider builds a new holder on every call, so each UserDataManager
        // gets its own.
        InstalledAppsHolder installedAppsHolder = (InstalledAppsHolder) this.installedAppsHolderProvider.get();
        InstalledAppsHolder installedAppsHolderInstance = installedAppsHolder;
        Object analyticsLoggerObj = this.analyticsLoggerProvider.get();
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) analyticsLoggerObj;
        Object consentManagerObj = this.consentManagerProvider.get();
        ConsentManager consentManager = (ConsentManager) consentManagerObj;
        Object loaderObj = ModuleProviders.configProvider.get();
        LoaderService loader = (LoaderService) loaderObj;
        Object dispatcherObj = this.dispatcherProvider.get();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) dispatcherObj;
        // Argument order must match UserDataManager's constructor.
        return new UserDataManager(context, environmentInfo, appInfo, countrySettings, installedAppsHolderInstance, analyticsLogger, consentManager, loader, dispatcher);
    }

    /**
     * Stores the eight providers only; nothing is resolved here.
     */
    public ConfigManagerProvider(dagger.internal.InstanceFactory contextHolder,
    	EnvironmentInfoProvider environmentInfoProvider,
    	dagger.internal.DelegateFactory appInfoProvider,
    	dagger.internal.DelegateFactory countrySettingsProvider,
    	InstalledAppsHolderProvider installedAppsHolderProvider,
    	dagger.internal.DelegateFactory analyticsLoggerProvider,
    	javax.inject.Provider consentManagerProvider,
    	javax.inject.Provider dispatcherProvider)
    {
    	this.contextHolder = contextHolder;
    	this.environmentInfoProvider = environmentInfoProvider;
    	this.appInfoProvider = appInfoProvider;
    	this.countrySettingsProvider = countrySettingsProvider;
    	this.installedAppsHolderProvider = installedAppsHolderProvider;
    	this.analyticsLoggerProvider = analyticsLoggerProvider;
    	this.consentManagerProvider = consentManagerProvider;
    	this.dispatcherProvider = dispatcherProvider;
    }
}
