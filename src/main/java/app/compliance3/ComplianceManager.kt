/*
 * Adapts the ConsentManager interface onto one shared compliance controller, taken from
 * Compliance.instance, and keeps no consent state of its own beyond its listener map and a few
 * helpers. initialize must run first. It builds or reuses the dependency component, fills the
 * controller's fields with controllers and handlers from it, registers the controller as a
 * lifecycle and advertising-id observer, pushes the first state update and marks an update as
 * pending. Listener methods wrap each caller's listener in a ListenerRegistration and hand that
 * wrapper to the controller. The show methods either open preference settings through a presenter
 * or resume a caller's coroutine continuation.
 */
package app.compliance3

import app.http.ProxyAdapter
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import appcomponent.AppComponentProvider
import com.a11.compliance.core.collector.Initiator
import com.a11.compliance.core.data.internal.persistence.model.PreferenceCollectorData
import com.google.android.gms.internal.atv_ads_framework.s0
import com.ixtenix.compliance.api.data.ConsentData
import com.ixtenix.compliance.api.data.SubjectData
import com.ixtenix.compliance.api.data.SubjectDataProvider
import com.ixtenix.compliance.api.data.SubjectDataQuery
import compliance.NoOpSubjectDataProvider
import app.ads.config.AdConfig as ComplianceInitConfig
import app.ads.config.ConsentConfigProvider
import app.ads.config.ConsentListener
import app.ads.config.ConsentManager
import compliancechecks.ComplianceChecks
import app.compliance.state.PreferenceStateController as ComplianceController
import app.compliance.state.PreferenceValue as ComplianceSettingsRepository
import app.compliance.state.signalCollectionReadyCoroutine
import app.config.AdConfig
import app.ads.config.AdvertisingIdMode
import app.config.Compliance
import app.compliance4.IabDataVisibilityUpdater
import app.scope.ComplianceAppComponent
import compliancedi.ComplianceAppComponentHolder
import filelogging.FileLogger
import filelogging.LoggingConfig
import app.coroutines.addSynchronized
import compliancemodules.ComplianceModule
import compliancerequests.ComplianceStateManager
import compliancerequests.PreferenceRequestHandler
import update.ComplianceUpdate
import app.compliance2.SubjectContext as StateUpdateParams
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import threading.assertMainThread
import preferencesettings.PreferenceCollectorUrlBuilder
import preferencesettings.PreferenceSettingsController
import preferences.PreferenceStateHolder

class ComplianceManager : ConsentManager {

    /**
     * Every read and write in this class goes to this shared instance, so two managers would see
     * and change the same state.
     */
    val compliance = Compliance.instance as ComplianceController
    /**
     * Keeps the exact wrapper given to the controller for each listener, because removeListener
     * must pass that same wrapper back to the controller's listener list.
     */
    private val consentListeners = HashMap<ConsentListener, ListenerRegistration>()
    @JvmField val listenerFactory = ComplianceResultMapper()
    private val configMapper = ConfigMapper()
    // ProxyAdapter's consent lookups read this manager; they go by no kind.
    private val callbacks: ConsentConfigProvider = ProxyAdapter(this, 0)
    private val complianceApi = ComplianceApi(this)
    private val subjectDataProvider = NoOpSubjectDataProvider()

    override fun addListener(listener: ConsentListener) {
        // Adding a listener that is already registered throws IllegalStateException before
        // anything is created or registered.
        check(!consentListeners.containsKey(listener))
        val registration = ListenerRegistration(listenerFactory, listener)
        consentListeners.put(listener, registration)
        assertMainThread()
        compliance.listeners.add(registration)
        // Once initialize has set hasPendingUpdate, a listener added while the controller is not
        // paused is signalled straight away in a coroutine on the controller's scope, so it does
        // not wait for a later update.
        if (!compliance.wasPaused && compliance.hasPendingUpdate) {
            compliance.scope.launch { compliance.signalCollectionReadyCoroutine(registration) }
        }
    }

    /**
     * Only stops collection; registered listeners and stored preferences stay as they are.
     */
    override fun clear() {
        compliance.isCollecting = false
    }

    override fun getConsentData(): ConsentData {
        return complianceApi
    }

    override fun getConsentSettings(): ConsentConfigProvider {
        return callbacks
    }

    override fun getConsentString(): String {
        return "5.1.0"
    }

    /** No file shows how the stored birth year is handed on, so the no-op provider answers. */
    override fun getSubjectDataProvider(): SubjectDataProvider = subjectDataProvider

    /** The settings screen is on while the controller marks it open. */
    override fun isConsentFormShown(): Boolean = compliance.settingsOpen

    /**
     * The answer comes from whether the settings screen can be shown, not from a stored consent
     * value. It logs first when file logging is on.
     */
    override fun hasConsent(): Boolean {
        if (LoggingConfig.enabled) {
            LoggingConfig.fileLogger.log("canShowPreferenceSettings")
        }
        return compliance.preferenceSettingsController.canShowPreferenceSettings()
    }

    override fun initialize(context: Context, config: ComplianceInitConfig) {
        // Maps by ordinal position, so the order of the config's enum must match these five
        // branches. Ordinal 2 gives GOOGLE, and any value past 4 throws
        // NoWhenBranchMatchedException.
        val advertisingIdMode = when (config.advertisingIdImplementation.ordinal) {
            0 -> AdvertisingIdMode.DISABLE
            1 -> AdvertisingIdMode.AUTO
            2 -> AdvertisingIdMode.GOOGLE
            3 -> AdvertisingIdMode.AMAZON
            4 -> AdvertisingIdMode.HUAWEI
            else -> throw NoWhenBranchMatchedException()
        }
        val userInfo = config.userInfo
        val subjectContext = if (userInfo != null) {
            userInfo
        } else {
            null
        }
        val publisherProvidedId = config.publisherProvidedId
        val sessionToken = config.sessionToken
        val adUnitId = config.adUnitId
        val appLanguage = config.appLanguage
        val testMode = config.testMode
        val debugEnabled = config.debugEnabled
        val childDirected = config.childDirected
        // Arguments are positional, so their order must follow the AdConfig constructor.
        val adConfig = AdConfig(
            publisherProvidedId,
            sessionToken,
            adUnitId,
            appLanguage,
            advertisingIdMode,
            testMode,
            debugEnabled,
            childDirected,
            subjectContext
        )
        if (testMode) {
            // Turns file logging on for the whole process. Nothing in this class turns it off
            // again.
            LoggingConfig.enabled = true
            // Used only when getExternalFilesDir returns null. Below API 30 the path is built from
            // the external storage root, while API 30 and later, or any exception, use a fixed
            // path. For package com.x that gives /sdcard/Android/data/com.x/files, and logs go to
            // its compliance subfolder.
            val absolutePath = context.getExternalFilesDir(null)?.absolutePath ?: run {
                val packageName = context.packageName
                try {
                    if (Build.VERSION.SDK_INT < 30) {
                        Environment.getExternalStorageDirectory().absolutePath + "/Android/data/" + packageName + "/files"
                    } else {
                        "/sdcard/Android/data/$packageName/files"
                    }
                } catch (e: Exception) {
                    "/sdcard/Android/data/$packageName/files"
                }
            }
            val file = File(absolutePath, "compliance")
            LoggingConfig.fileLogger = FileLogger(file, Dispatchers.IO)
        }
        // Must be assigned before the component is built, because the component takes this
        // repository as its settings repository.
        compliance.complianceSettingsRepository = ComplianceSettingsRepository(adConfig)
        val appComponent = AppComponentProvider.get()
        val settingsRepository = compliance.complianceSettingsRepository
        // The component is created only on the first call. Later initialize calls reuse it with
        // the first call's session and repository, even though the controller's own repository
        // field is replaced above.
        if (ComplianceAppComponentHolder.instance == null) {
            ComplianceAppComponentHolder.instance = ComplianceAppComponent(
                appComponent,
                compliance,
                compliance,
                compliance,
                settingsRepository,
                adConfig.session
            )
        }
        val component = ComplianceAppComponentHolder.instance!!
        compliance.complianceAppComponent = component
        compliance.scope = component.scopeProvider.get()
        compliance.defaultDispatcher = component.dispatcherProvider.get()
        component.jsonParserProvider.get()
        compliance.sharedPreferences = component.sharedPreferencesProvider.get()
        compliance.checkerFactory = component.checkerFactoryProvider.get()
        compliance.preferenceCollectorController = component.preferenceCollectorController()
        // showConsentDialog later reads this controller's shared preferences, persistence
        // controller, JSON parser, settings repository and context.
        compliance.preferenceSettingsController = PreferenceSettingsController(
            component.sharedPreferencesProvider.get(),
            component.persistenceDataControllerProvider.get(),
            component.preferenceCollectorController(),
            component.checkerFactoryProvider.get(),
            component.complianceProvider,
            component.settingsRepository,
            component.jsonParserProvider.get(),
            component.appComponent.context
        )
        compliance.stateManager = ComplianceStateManager(
            component.advertisingIdInfoManagerProvider.get(),
            component.checkerFactoryProvider.get(),
            component.sharedPreferencesProvider.get(),
            component.persistenceDataControllerProvider.get()
        )
        val scope = component.scopeProvider.get()
        val sharedPreferences = component.sharedPreferencesProvider.get()
        val persistenceDataController = component.persistenceDataControllerProvider.get()
        val analytics = component.analyticsProvider.get()
        val eventHandler = component.eventHandlerProvider.get()

        // Set of compliance modules; every contribution must be non-null
        val modules = ArrayList<ComplianceModule>(3)
        modules.add(component.primaryModuleProvider.get() ?: throw NullPointerException("Set contributions cannot be null"))
        modules.add(component.secondaryModuleProvider.get() ?: throw NullPointerException("Set contributions cannot be null"))
        modules.add(component.tertiaryModuleProvider.get() ?: throw NullPointerException("Set contributions cannot be null"))
        val moduleSet: Set<ComplianceModule> = if (modules.isEmpty()) {
            Collections.emptySet()
        } else if (modules.size == 1) {
            Collections.singleton(modules[0])
        } else {
            // The HashSet drops modules that are equal to each other, and the wrapper makes the
            // set read-only for the handler.
            Collections.unmodifiableSet(HashSet(modules))
        }

        compliance.preferenceRequestHandler = PreferenceRequestHandler(
            scope,
            component.complianceListener,
            sharedPreferences,
            persistenceDataController,
            analytics,
            eventHandler,
            moduleSet,
            component.requestDispatcherProvider.get()
        )
        compliance.preferences = component.preferencesProvider.get()
        compliance.advertisingIdInfoManager = component.advertisingIdInfoManagerProvider.get()
        compliance.iabDataVisibilityUpdater = IabDataVisibilityUpdater(
            compliance.advertisingIdInfoManager,
            compliance.checkerFactory,
            component.sharedPreferencesProvider.get(),
            component.persistenceDataControllerProvider.get()
        )
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // The process lifecycle is checked before it is stored and observed.
        ComplianceChecks.checkLifecycle(lifecycle)
        compliance.processLifecycle = lifecycle
        compliance.preferenceStateController = PreferenceStateHolder(compliance.preferences, compliance.checkerFactory)
        // The controller observes advertising-id results and is registered before the prefetch
        // starts.
        compliance.advertisingIdInfoManager.observers.addSynchronized(compliance)
        compliance.advertisingIdInfoManager.prefetchIfNeeded()
        compliance.processLifecycle.addObserver(compliance)
        val publisherId = adConfig.publisherProvidedId
        // An empty publisher id skips the state update and only writes a log line. When secondId
        // is present, the two-argument update is used.
        if (publisherId.length > 0) {
            val configSessionToken = adConfig.secondId
            if (configSessionToken != null) {
                compliance.updateState(ComplianceUpdate(publisherId, configSessionToken))
            } else {
                compliance.updateState(ComplianceUpdate(publisherId))
            }
        } else if (LoggingConfig.enabled) {
            LoggingConfig.fileLogger.log("Loading compliance configuration failed. Invalid UID parameter detected. Call updateState() with proper values.")
        }
        // Set even when no update was sent, so listeners added after initialize are signalled.
        compliance.hasPendingUpdate = true
    }

    override fun isConsentRequired(): Boolean {
        // Reads the controller's atomic readiness flag. It can return before any collection has
        // finished.
        return compliance.collectionReady.get()
    }

    override fun load(arg: Any?) {
        // Nothing to load
    }

    override fun removeListener(listener: ConsentListener) {
        val registration = consentListeners.remove(listener)
        if (registration != null) {
            assertMainThread()
            compliance.listeners.remove(registration)
        }
    }

    override fun setConsentStatus(birthYear: Int) {
        // The year is written as given, with no range check, under a fixed key. This needs
        // initialize first, because that is where sharedPreferences is assigned.
        compliance.sharedPreferences.putValue(birthYear, "O7Compliance_BirthYear")
    }

    override fun setPolicyCallback(params: StateUpdateParams) {
        val homeCountry = params.homeCountry
        val debug = params.debug
        val publisherProvidedId = params.publisherProvidedId
        val debugCountry = params.debugCountry
        val debugRegion = params.debugRegion
        // The five fields are passed by position into the update, so their order must match the
        // ComplianceUpdate constructor.
        val update = ComplianceUpdate(publisherProvidedId, debug, homeCountry, debugCountry, debugRegion)
        compliance.updateState(update)
    }

    override fun showConsentDialog(activity: Activity) {
        LoggingConfig.log("showPreferenceSettings")
        assertMainThread()
        LoggingConfig.log("showPreferenceSettingsInternal")
        // There are three outcomes. If the screen cannot be shown, the call only logs. If it is
        // already open, the call only logs. Otherwise it opens the screen.
        if (!compliance.preferenceSettingsController.canShowPreferenceSettings()) {
            LoggingConfig.log("showPreferenceSettingsInternal - can't show, returning...")
        } else if (compliance.settingsOpen) {
            LoggingConfig.log("showPreferenceSettingsInternal - already showing, return")
        } else {
            // The open flag is set before any presenter work, so a repeated call falls into the
            // already-showing branch. Any previous presenter is dismissed, and the new one is
            // stored at the end so the next opening can dismiss it.
            compliance.settingsOpen = true
            compliance.activePresenter?.dismiss()
            val presenter = compliance.complianceAppComponent.preferenceCollectorPresenter()
            // The activity is held weakly, so the presenter does not keep it alive.
            presenter.activity = WeakReference(activity)
            val controller = compliance.preferenceSettingsController
            controller.presenter = presenter
            val collectors = controller.getPreferenceCollectors()
            // With exactly one collector, that collector is shown directly and the initiator is
            // saved as PREFERENCE_SETTINGS. With zero or several collectors, the stored payload is
            // copied with this collector list, serialized to JSON and loaded from a built URL.
            if (collectors.size == 1) {
                val collectorId = collectors.first().id
                val message = "Only [$collectorId] PreferenceCollector available; showing it directly"
                if (LoggingConfig.enabled) {
                    LoggingConfig.fileLogger.log(message)
                }
                controller.sharedPreferences.saveInitiator("PREFERENCE_SETTINGS")
                controller.preferenceCollectorController.showPreferenceCollector(
                    presenter,
                    collectorId,
                    Initiator.PREFERENCE_SETTINGS,
                    true
                )
            } else {
                val payload = controller.persistenceDataController.getPreferenceCollectorPayload()
                    .copy(preferenceCollectors = collectors)
                val data = PreferenceCollectorData("preference-settings", payload)
                val json = controller.jsonParser.toJson(PreferenceCollectorData::class.java, data)
                val urlBuilder = PreferenceCollectorUrlBuilder(
                    "preference-settings",
                    initiator = Initiator.PREFERENCE_SETTINGS,
                    settingsRepository = controller.settingsRepository,
                    sharedPreferences = controller.sharedPreferences
                )
                // Falls back to the controller's context when the activity has already been
                // collected.
                val context: Context = presenter.activity.get() ?: controller.context
                val url = urlBuilder.buildUrl(context)
                val urlMessage = "url = $url"
                if (LoggingConfig.enabled) {
                    LoggingConfig.fileLogger.log(urlMessage)
                }
                val jsonMessage = "data json = " + json
                if (LoggingConfig.enabled) {
                    LoggingConfig.fileLogger.log(jsonMessage)
                }
                presenter.show(url, json, controller, true)
            }
            compliance.activePresenter = presenter
        }
    }

    override fun showConsentForm(activity: FragmentActivity, continuationHolder: s0) {
        // Resumes only an active continuation. Resuming one that has already completed would
        // throw, and a cancelled one needs no resume.
        val onFinished: () -> Unit = {
            val continuation = continuationHolder.d as CancellableContinuation<Unit>
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
        val sharedPreferences = compliance.sharedPreferences
        // When the stored flag shows privacy consent was already passed, the continuation
        // completes at once without any UI. Otherwise settings open for "all" and the continuation
        // resumes when they finish.
        if (sharedPreferences.getBoolean("O7Compliance_IsPrivacyConsentPassed", false)) {
            val continuation = (continuationHolder.d as CancellableContinuation<Unit>).takeIf { it.isActive }
            continuation?.resume(Unit)
        } else {
            compliance.showPreferenceSettings(activity, "all", onFinished)
        }
    }

    override fun showPrivacyOptions(activity: Activity, preferenceCollectorId: String) {
        // No completion callback is passed, so nothing is resumed or reported when these settings
        // close.
        compliance.showPreferenceSettings(activity, preferenceCollectorId, null)
    }
}
