/*
 * Runs the SDK's start-up wiring when Android creates this content provider, which happens on the
 * main thread before the application's own onCreate. It makes sure a dependency component exists,
 * publishes it to ServiceLocator, and then pulls services from that component's providers. Those
 * services start config refresh, uid loading, compliance, trackers, session reporting, heartbeat,
 * analytics upload, activity tracking and config observers. Because later steps read
 * ServiceLocator.component, that assignment must come first. Breadcrumbs mark the start and the
 * end, so an error report shows whether start-up got through. The provider serves no data.
 */
package com.ixtenix.felis.core

import activity.ActivityTracker
import activity.ActivityTrackerCallbacks

import adconfig.AdConfigObserver

import ads.AdsManager

import app.analytics.AnalyticsLogger
import analytics.TrackerManager
import analytics.TrackerManagerStartTask

import app.lifecycle.AppLifecycleHolder
import app.lifecycle.ApplicationState

import compliance.ComplianceInitializer

import app.ads.config.ConsentManager

import app.device.CountrySettings

import di.AppConfigHolder
import di.FelisComponentImpl
import di.FelisComponentProvider

import formatting.TrackerNameFormatter

import json.JsonParser

import jsonsupport.LoggerAdapter

import logging.NamedMarker

import preferences.PreferenceStore

import app.remoteconfig.AdSourceFetcher
import remoteconfig.ConfigRefreshTask
import remoteconfig.ConfigRefresherImpl

import reporting.SessionReporter
import reporting.SessionReporterStartTask

import scheduling.ScheduledWorkManager

import session.ActivityWatcher
import session.ActivityWatcherCallbacks
import session.AppLifecycleObserver
import session.ConfigAnalyticsObserver
import session.EventTrackerImpl

import felis.di.FelisInitProviderTag
import felis.di.ServiceLocator

import tasks.ComplianceTask

import tracing.ComponentService
import tracing.EventRegistry
import tracing.LoadingStage
import tracing.LoadingTracker

import tracking.TrackingConfig

import util.EnvironmentInfo
import app.coroutines.addSynchronized
import app.buildinfo.AppLifecycleTracker
import app.buildinfo.loadUid
import app.analytics.AnalyticsEventSink
import app.ads.config.ConsentListener
import com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsTracker
import com.ixtenix.felis.core.analytics.tracker.o7.database.FelisDatabase
import okhttp3.OkHttpClient
import app.network.TaskRunnerImpl
import app.service.ClockProvider
import app.session.Session
import heartbeat.HeartbeatApi
import heartbeat.HeartbeatManager
import heartbeat.HeartbeatRepository
import heartbeat.HeartbeatRequester
import javax.inject.Provider
import retrofit2.Q_2

import visibility.VisibilityTrackerImpl

import webview.PreloadWebViewHolder

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import androidx.lifecycle.Lifecycle

import com.ixtenix.felis.errorreporting.FelisErrorReporting
import com.vivo.ad.nativead.i

import app.di.DoubleCheck

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FelisInitProvider : ContentProvider {
  constructor() : super()

  @Suppress("UNCHECKED_CAST")
  public override fun onCreate(): Boolean {
    FelisErrorReporting.reportBreadcrumb((FelisInitProviderTag.tag as NamedMarker).key, "start")
    // A provider gets its context when it is attached, so a null here means onCreate was called
    // outside the normal attach path.
    val context: Context = getContext() ?: throw IllegalStateException("context is null")
    // A component is created only when none is held yet. One that is already set is kept, so its
    // instances are not replaced.
    if (AppConfigHolder.component == null) {
      val application = context.applicationContext as Application
      AppConfigHolder.component = FelisComponentImpl(PreloadWebViewHolder(2), context, application)
    }

    // Every later lookup casts ServiceLocator.component to FelisComponentImpl, so start-up throws
    // ClassCastException if provide() returns any other type.
    ServiceLocator.component = FelisComponentProvider.provide()
    val eventRegistry = (ServiceLocator.component as FelisComponentImpl).componentServiceProvider.get() as EventRegistry
    // The "AppLoading" trace begins before any service is started, so it covers the whole wiring
    // below.
    eventRegistry.startTrace("AppLoading", "AppLoading")

    val configRefresher = (ServiceLocator.component as FelisComponentImpl).configRefresherProvider.get() as ConfigRefresherImpl
    // The launched job is stored on the refresher itself. The refresher is then also added as an
    // observer of the app lifecycle.
    configRefresher.refreshJob = configRefresher.scope.launch(block = ConfigRefreshTask(configRefresher, null))
    (configRefresher.appLifecycle as AppLifecycleHolder).lifecycle.addObserver(configRefresher)

    // The uid is loaded (or made) and kept once at start; whoever waits for it is then released.
    val uidComponent = ServiceLocator.component as FelisComponentImpl
    val uidRetriever = (uidComponent.appInfoInternalProvider.get() as AppLifecycleTracker).uidRetriever
    // Loading runs in the app scope, so onCreate does not wait for it. The same uidRetriever is
    // later handed to HeartbeatManager.
    uidComponent.appScopeProvider.get().launch { uidRetriever.setUid(loadUid()) }

    val complianceComponent = ServiceLocator.component as FelisComponentImpl
    val countrySettings = complianceComponent.countrySettingsProvider.get() as CountrySettings
    val adSourceFetcher = complianceComponent.adSourceFetcherProvider.get() as AdSourceFetcher
    val consentManager = complianceComponent.consentManagerProvider.get() as ConsentManager
    val analyticsLogger = complianceComponent.analyticsLoggerProvider.get() as AnalyticsLogger
    val loggerAdapter = LoggerAdapter(complianceComponent.analyticsLoggerProvider.get() as AnalyticsLogger)
    val jsonParser = JsonParser(analyticsLogger, loggerAdapter)
    val bannerLoader = complianceComponent.bannerLoader()
    val componentService = complianceComponent.componentServiceProvider.get() as ComponentService
    val dispatcher = complianceComponent.mainDispatcherProvider.get() as CoroutineDispatcher
    val complianceScope = i.h(complianceComponent.ioDispatcherProvider.get() as CoroutineDispatcher, "dispatcher", null, 1, null)
    val complianceInitializer = ComplianceInitializer(
      complianceComponent.context,
      countrySettings,
      adSourceFetcher,
      consentManager,
      jsonParser,
      bannerLoader,
      componentService,
      dispatcher,
      complianceScope
    )
    // The compliance initializer is hooked in four ways: as a consent listener, as a traced
    // "ProvideCompliance" task, as an observer of the remote config, and later as an activity
    // listener.
    consentManager.addListener(complianceInitializer)
    (componentService as EventRegistry).trace("ProvideCompliance", ComplianceTask(complianceInitializer, 14))
    // observeForever has no lifecycle owner, so this observer stays registered for the life of the
    // process. It has to be called on the main thread, which onCreate is.
    adSourceFetcher.observableConfig().observeForever(complianceInitializer)

    val trackerManager = (ServiceLocator.component as FelisComponentImpl).trackerManagerProvider.get() as TrackerManager
    val trackingConfig = (ServiceLocator.component as FelisComponentImpl).trackingConfigProvider.get() as TrackingConfig
    val externalTrackers = (ServiceLocator.component as FelisComponentImpl).externalTrackersProvider.get() as List<*>
    // The formatted tracker list is built but its result is not used
    externalTrackers.joinToString(transform = TrackerNameFormatter(2))
    trackerManager.trackingConfig = trackingConfig
    trackerManager.externalTrackers = externalTrackers
    // The tracking config and the external tracker list are assigned before the start task is
    // launched.
    trackerManager.scope.launch(block = TrackerManagerStartTask(trackerManager, null))

    ((ServiceLocator.component as FelisComponentImpl).loadingTrackerProvider.get() as LoadingTracker).start(LoadingStage.APP_LOADING)

    // The visibility tracker listens to both the event tracker and the activity tracker.
    // addSynchronized is used for each listener list touched here.
    val visibilityTracker = (ServiceLocator.component as FelisComponentImpl).visibilityTrackerProvider.get() as VisibilityTrackerImpl
    (visibilityTracker.eventTracker as EventTrackerImpl).listeners.addSynchronized(visibilityTracker)
    visibilityTracker.activityTracker.listeners.addSynchronized(visibilityTracker)

    val reportingComponent = ServiceLocator.component as FelisComponentImpl
    val eventTracker = reportingComponent.eventTrackerProvider.get() as EventTrackerImpl
    val sessionAnalyticsLogger = reportingComponent.analyticsLoggerProvider.get() as AnalyticsLogger
    val appLifecycle = reportingComponent.appLifecycleProvider.get() as ApplicationState
    // DoubleCheck.lazy defers creation until the first get() and then returns that same instance.
    // The appScope.get() below therefore builds the app scope right away, while the reporting
    // service waits for its first use.
    val reportingService = DoubleCheck.lazy(reportingComponent.reportingServiceProvider)
    val appScope = DoubleCheck.lazy(reportingComponent.appScopeProvider)
    val sessionReporter = SessionReporter(eventTracker, sessionAnalyticsLogger, appLifecycle, reportingService, appScope)
    // The reporter joins the event listeners before its start task is launched.
    eventTracker.listeners.addSynchronized(sessionReporter)
    (appScope.get() as CoroutineScope).launch(block = SessionReporterStartTask(sessionReporter, null))

    // The session follows the app's foreground (the event bus); the heartbeat is sent once a
    // session, and this is where the session listener joins, before the first activity starts.
    val sessionComponent = ServiceLocator.component as FelisComponentImpl
    // The instance from this provider is used as the session, and the same object is both an event
    // listener and the source of heartbeat triggers.
    val session = sessionComponent.timeProviderProvider.get() as Session
    eventTracker.listeners.addSynchronized(session)
    val retrofit = sessionComponent.retrofitProvider.get() as Q_2
    val heartbeatRequester = HeartbeatRequester(
      DoubleCheck.lazy(Provider { retrofit.b(HeartbeatApi::class.java) }) as dagger.Lazy<HeartbeatApi>,
      sessionComponent.getAppConfig(),
      sessionComponent.consentManagerProvider.get() as ConsentManager,
      sessionComponent.clockProviderProvider.get() as ClockProvider,
      sessionComponent.getEnvironmentInfo(),
      TaskRunnerImpl(appLifecycle, sessionComponent.getConnectivityObserver(), sessionComponent.clockProviderProvider.get() as ClockProvider, sessionComponent.jsonParser())
    )
    // The heartbeat manager gets the uidRetriever filled in by the uid load launched earlier, and
    // a repository backed by the provider's context.
    val heartbeat = HeartbeatManager(session, uidRetriever, heartbeatRequester, HeartbeatRepository(context), DoubleCheck.lazy(sessionComponent.appScopeProvider) as dagger.Lazy<CoroutineScope>)
    // The trigger flag is set before the manager joins the session listeners.
    heartbeat.shouldTrigger = true
    session.listeners.addSynchronized(heartbeat)

    // Logged events are stored in the SDK's database and sent in batches, from when the user's
    // compliance preferences are collected (a collection's end comes as onConsentError).
    val analyticsSink = sessionAnalyticsLogger as AnalyticsEventSink
    val eventDatabase = sessionComponent.eventStorageProvider.get() as FelisDatabase
    // The sink's upload listener is set before the consent listener below is added.
    analyticsSink.listener = O7AnalyticsTracker(eventDatabase.analyticsDao(), sessionComponent.okHttpClientProvider.get() as OkHttpClient)
    consentManager.addListener(object : ConsentListener {
      // A change to the consent list does nothing here. Ready and error both call the same method.
      override fun onConsentChanged(list: ArrayList<*>?) {}

      override fun onConsentError() = analyticsSink.onPreferencesCollected()

      override fun onConsentReady() = analyticsSink.onPreferencesCollected()
    })

    val activityComponent = ServiceLocator.component as FelisComponentImpl
    val activityTracker = activityComponent.activityTrackerProvider.get() as ActivityTracker
    val application = activityComponent.application
    // Application dispatches activity callbacks in registration order, so for each activity event
    // the tracker's callbacks run before the watcher's.
    application.registerActivityLifecycleCallbacks(ActivityTrackerCallbacks(activityTracker, application))
    // Compliance waits for the game in front to collect over it.
    activityTracker.listeners.addSynchronized(complianceInitializer)
    val activityWatcher = (ServiceLocator.component as FelisComponentImpl).activityWatcherProvider.get() as ActivityWatcher
    application.registerActivityLifecycleCallbacks(ActivityWatcherCallbacks(activityWatcher, 0))

    // The config's observableConfig() feeds the ads, analytics and scheduled-work observers.
    val configFetcher = ServiceLocator.component.getAppConfig() as AdSourceFetcher
    val adConfigData = configFetcher.observableConfig()
    val adComponent = ServiceLocator.component as FelisComponentImpl
    val adSourceFetcherForAds = adComponent.adSourceFetcherProvider.get() as AdSourceFetcher
    val adsAnalyticsLogger = adComponent.analyticsLoggerProvider.get() as AnalyticsLogger
    val preferenceStore = adComponent.preferenceStoreProvider.get() as PreferenceStore
    val adsManager = adComponent.adsManagerProvider.get() as AdsManager
    val adMediation = DoubleCheck.lazy(adComponent.adMediationProvider)
    val adPrivacy = DoubleCheck.lazy(adComponent.adPrivacyProvider)
    // Mediation and privacy are passed as lazies, so those objects are built only when the
    // observer first reads them.
    adConfigData.observeForever(AdConfigObserver(adSourceFetcherForAds, adsAnalyticsLogger, preferenceStore, adsManager, adMediation, adPrivacy))

    val analyticsConfigData = configFetcher.observableConfig()
    val analyticsComponent = ServiceLocator.component as FelisComponentImpl
    val configAnalyticsLogger = analyticsComponent.analyticsLoggerProvider.get() as AnalyticsLogger
    val adSourceFetcherForAnalytics = analyticsComponent.adSourceFetcherProvider.get() as AdSourceFetcher
    val analyticsScope = DoubleCheck.lazy(analyticsComponent.appScopeProvider)
    analyticsConfigData.observeForever(ConfigAnalyticsObserver(configAnalyticsLogger, adSourceFetcherForAnalytics, analyticsScope))

    // In a restricted environment the scheduled-work manager never observes the config.
    if (!EnvironmentInfo.isRestricted(context)) {
      val scheduledWorkData = configFetcher.observableConfig()
      scheduledWorkData.observeForever((ServiceLocator.component as FelisComponentImpl).scheduledWorkManagerProvider.get() as ScheduledWorkManager)
    }

    // Any provided instance fails the expected cast
    if ((ServiceLocator.component as FelisComponentImpl).optionalModuleProvider.get() != null) {
      throw ClassCastException()
    }

    // The lifecycle logger is added last, after every other service has been wired.
    val lifecycle: Lifecycle = (ServiceLocator.component.getApplicationState() as AppLifecycleHolder).lifecycle
    val lifecycleAnalyticsLogger = (ServiceLocator.component as FelisComponentImpl).analyticsLoggerProvider.get() as AnalyticsLogger
    lifecycle.addObserver(AppLifecycleObserver(lifecycleAnalyticsLogger))
    // Reached only when no step above threw, so an "end" breadcrumb confirms that start-up
    // finished.
    FelisErrorReporting.reportBreadcrumb((FelisInitProviderTag.tag as NamedMarker).key, "end")
    return true
  }

  /**
   * The provider exposes no data: query, getType and insert return null, and delete and update
   * report zero rows.
   */
  public override fun query(uri: Uri, projection: Array<String?>?, selection: String?, selectionArgs: Array<String?>?, sortOrder: String?): Cursor? {
    return null
  }

  public override fun getType(uri: Uri): String? {
    return null
  }

  public override fun insert(uri: Uri, values: ContentValues?): Uri? {
    return null
  }

  public override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
    return 0
  }

  public override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String?>?): Int {
    return 0
  }

  public companion object
}
