package app.remoteconfig;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.ads.config.ConsentManager;
import app.buildinfo.EnvironmentInfo;
import app.consent.delegate.LoaderService;
import app.device.CountrySettings;
import app.migration.EnvironmentInfoProvider;
import app.migration.ModuleProviders;

/**
 * get() builds a new UserDataManager on every call; ConfigDependenciesProvider passes this
 * provider as postBody.
 */
public final class ConfigManagerProvider implements sd.c {
    public final sd.d_2 contextHolder;
    public final EnvironmentInfoProvider environmentInfoProvider;
    public final sd.a_2 appInfoProvider;
    public final sd.a_2 countrySettingsProvider;
    public final InstalledAppsHolderProvider installedAppsHolderProvider;
    public final sd.a_2 analyticsLoggerProvider;
    public final ud.a_2 consentManagerProvider;
    public final ud.a_2 dispatcherProvider;

    @Override
    public Object get() {
        // The context comes from the holder's c field rather than a get() call.
        Context context = (Context) this.contextHolder.c;
        Object envInfoObj = this.environmentInfoProvider.get();
        EnvironmentInfo environmentInfo = (EnvironmentInfo) envInfoObj;
        Object appInfoObj = this.appInfoProvider.get();
        AppInfo appInfo = (AppInfo) appInfoObj;
        Object countrySettingsObj = this.countrySettingsProvider.get();
        CountrySettings countrySettings = (CountrySettings) countrySettingsObj;
        // InstalledAppsHolderProvider builds a new holder per call, so each manager gets its own.
        InstalledAppsHolder installedAppsHolder = (InstalledAppsHolder) this.installedAppsHolderProvider.get();
        InstalledAppsHolder installedAppsHolderInstance = installedAppsHolder;
        Object analyticsLoggerObj = this.analyticsLoggerProvider.get();
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) analyticsLoggerObj;
        Object consentManagerObj = this.consentManagerProvider.get();
        ConsentManager consentManager = (ConsentManager) consentManagerObj;
        // The loader is read from the static ModuleProviders.configProvider, so it cannot be
        // replaced through this constructor.
        Object loaderObj = ModuleProviders.configProvider.get();
        LoaderService loader = (LoaderService) loaderObj;
        Object dispatcherObj = this.dispatcherProvider.get();
        ae.E_2 dispatcher = (ae.E_2) dispatcherObj;
        // Argument order follows the UserDataManager constructor: context, environment, app info,
        // country settings, installed apps, analytics, consent, loader, dispatcher.
        return new UserDataManager(context, environmentInfo, appInfo, countrySettings, installedAppsHolderInstance, analyticsLogger, consentManager, loader, dispatcher);
    }

    public ConfigManagerProvider(sd.d_2 contextHolder,
    	EnvironmentInfoProvider environmentInfoProvider,
    	sd.a_2 appInfoProvider,
    	sd.a_2 countrySettingsProvider,
    	InstalledAppsHolderProvider installedAppsHolderProvider,
    	sd.a_2 analyticsLoggerProvider,
    	ud.a_2 consentManagerProvider,
    	ud.a_2 dispatcherProvider)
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
