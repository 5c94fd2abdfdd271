/*
 * Coordinates the collection of compliance preferences and the preference settings page, and tells
 * registered listeners when collection is ready, when the settings state changes and when a
 * collection ends. Every dependency is a lateinit field set from outside, so all must be assigned
 * before any lifecycle callback or public method runs. A collection starts in collectPreferences,
 * which builds a request and hands it to the collector controller. The callbacks
 * onPreferencesCollected, onPreferenceSettingsClosed and onStateUpdated then clear the
 * isCollecting and settingsOpen flags and notify listeners. Those flags are plain vars, and
 * several entry points assert the main thread before touching them.
 */
package app.compliance.state

import app.ads.AdapterHolder
import advertising.AdvertisingIdInfoManager
import advertising.LifecycleListener
import android.app.Activity
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import app.config.Compliance
import checks.ComplianceChecker
import collection.FileCollectorRequest
import com.a11.compliance.api.data.PreferencesRepository
import com.a11.compliance.core.collector.Initiator
import com.a11.compliance.core.data.internal.persistence.model.ComplianceChecks
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData as SharedPreferenceDataProvider
import com.ixtenix.felis.core.di.annotation.DefaultCoroutineDispatcher
import com.a11.compliance.core.di.annotation.ProcessLifecycle
import app.scope.ComplianceAppComponent
import app.compliance.CheckerFactory
import app.compliance4.IabDataVisibilityListener
import app.compliance4.IabDataVisibilityManager
import app.compliance4.IabDataVisibilityUpdater
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.compliance3.ListenerRegistration
import compliancerequests.ComplianceStateManager
import compliancerequests.PreferenceRequestHandler
import preferencesettings.PreferenceCollectorPresenter
import preferencesettings.PreferenceSettingsController
import app.compliance.state.PreferenceValue as ComplianceSettingsRepository
import update.ComplianceUpdate
import preferences.PreferenceCollectionHandler
import preferences.PreferenceCollectorController
import preferences.PreferenceCollectorListener
import preferences.PreferenceListener
import preferences.PreferenceStateHolder
import repository.ComplianceDataSource
import threading.assertMainThread
import filelogging.LoggingConfig
import util.notifyListeners

/**
 * Serves both as the public Compliance entry point and as the listener for collector, visibility
 * and lifecycle events, so the same flags see calls from both sides.
 */
class PreferenceStateController : Compliance,
    IabDataVisibilityListener, PreferenceListener, PreferenceCollectorListener, LifecycleListener, DefaultLifecycleObserver {

    /**
     * Runs the limit-ad-tracking sync, the foreground wait in onResume and update jobs; launches
     * use its own dispatcher unless one is passed, as updateState passes Main.
     */
    lateinit var scope: CoroutineScope

    /**
     * Used by isCollectionReady to run shouldCollectPreferences away from the caller's thread.
     */
    @DefaultCoroutineDispatcher
    internal lateinit var defaultDispatcher: CoroutineDispatcher

    lateinit var sharedPreferences: SharedPreferenceDataProvider
    lateinit var checkerFactory: CheckerFactory
    lateinit var preferenceCollectorController: PreferenceCollectorController
    lateinit var preferenceCollectionHandler: PreferenceCollectionHandler
    lateinit var iabDataVisibilityUpdater: IabDataVisibilityUpdater
    lateinit var iabDataVisibilityManager: IabDataVisibilityManager
    lateinit var preferences: PreferencesRepository
    lateinit var advertisingIdInfoManager: AdvertisingIdInfoManager
    lateinit var preferenceSettingsController: PreferenceSettingsController
    lateinit var stateManager: ComplianceStateManager
    lateinit var preferenceRequestHandler: PreferenceRequestHandler

    /**
     * Read by waitForForegroundState to hold back the ready notice until the process is started.
     */
    @ProcessLifecycle
    internal lateinit var processLifecycle: Lifecycle

    /**
     * Builds a new presenter for each settings page and a new collector request for each
     * collection.
     */
    @VisibleForTesting
    internal lateinit var complianceAppComponent: ComplianceAppComponent

    /**
     * Receives the settings collection config JSON from each update that carries one.
     */
    lateinit var complianceSettingsRepository: ComplianceSettingsRepository

    /**
     * Holds the values collectPreferences seeds before a collection, and the settings state read
     * after each collection or update.
     */
    @VisibleForTesting
    internal lateinit var preferenceStateController: PreferenceStateHolder

    /**
     * Read from the configured state when the first collection request is built, then kept for the
     * life of this object, so later config changes do not reach it.
     */
    private val maxCollectionAttempts: Int by lazy {
        ComplianceSettingsHolder.getConfiguredState().maxCollectCalls
    }


    /**
     * True from the start of a collection in collectPreferences until onPreferencesCollected;
     * while true, further collectPreferences calls return at once and onStateUpdated sends no
     * ready notice.
     */
    internal var isCollecting: Boolean = false
    /**
     * True while the settings page is shown; cleared by onPreferenceSettingsClosed or
     * onPreferencesCollected, and while true showPreferenceSettings and onStateUpdated hold back.
     */
    internal var settingsOpen: Boolean = false
    /**
     * Set on pause so that the next resume prefetches advertising id info; a resume with no pause
     * before it does not prefetch.
     */
    internal var wasPaused: Boolean = false
    /**
     * The coroutine of the latest updateState call; each new call cancels the previous one.
     */
    internal var updateJob: Job? = null
    internal var hasPendingUpdate: Boolean = false
    /**
     * Each ready notice sets it false and each updated notice after collection or settings close
     * sets it true, but only inside the listener loops, so with no listeners it never changes.
     */
    internal val collectionReady = AtomicBoolean(true)
    /**
     * The loops in this class copy it under its own lock before calling callbacks, so a callback
     * may register or remove listeners.
     */
    internal val listeners = ArrayList<ListenerRegistration>()

    /**
     * Read through the factory on every access, so a new checker there is seen at once.
     */
    override val checker: ComplianceChecker get() = checkerFactory.checker

    /**
     * The request of the last collection, cancelled before a new one replaces it.
     */
    private var activeCollection: FileCollectorRequest? = null

    /** The presenter of the settings page last shown, dismissed before the next is shown. */
    internal var activePresenter: PreferenceCollectorPresenter? = null

    /** Runs once the settings flow started by showPreferenceSettings has finished. */
    private var settingsFinished: (() -> Unit)? = null

    /** No file shows the compliance web view's id. */
    override val complianceWebViewId: Int = View.NO_ID

    /** The state manager brings the compliance state to each update. */
    internal val stateUpdater: ComplianceStateManager
        get() = stateManager

    /**
     * Same as the three-argument overload with no adapter holder.
     */
    override fun collectPreferences(activity: Activity, preferenceCollectorId: String) {
        collectPreferences(activity, preferenceCollectorId, null)
    }

    /**
     * Opens the preference settings of [preferenceCollectorId] ("all" for every collector) over
     * [activity], as the consent manager's showConsentDialog opens its page; [onFinished] runs once
     * the settings close, or at once when they cannot be shown or are already open (the open
     * flow keeps its own callback).
     */
    fun showPreferenceSettings(activity: Activity, preferenceCollectorId: String, onFinished: (() -> Unit)?) {
        assertMainThread()
        if (!preferenceSettingsController.canShowPreferenceSettings() || settingsOpen) {
            onFinished?.invoke()
            return
        }
        settingsOpen = true
        settingsFinished = onFinished
        // Dismissing the previous presenter first keeps at most one settings page on screen.
        activePresenter?.dismiss()
        val presenter = complianceAppComponent.preferenceCollectorPresenter()
        presenter.activity = WeakReference(activity)
        preferenceSettingsController.presenter = presenter
        sharedPreferences.saveInitiator(Initiator.PREFERENCE_SETTINGS.name)
        preferenceCollectorController.showPreferenceCollector(presenter, preferenceCollectorId, Initiator.PREFERENCE_SETTINGS, true)
        // Kept so that the next call can dismiss this page before showing its own.
        activePresenter = presenter
    }

    /**
     * Clears the callback before running it, so each callback runs at most once, and a callback
     * that opens settings again keeps the new callback it stores.
     */
    private fun finishSettingsFlow() {
        val onFinished = settingsFinished
        settingsFinished = null
        onFinished?.invoke()
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("onResume")
        assertMainThread()
        // Only a resume that follows a pause prefetches.
        if (wasPaused) {
            advertisingIdInfoManager.prefetchIfNeeded()
        }
        wasPaused = false
        iabDataVisibilityUpdater.collectIfConsented()
        // The system's limit-ad-tracking flag is cached for the consent state.
        scope.launch {
            syncLimitAdTrackingCoroutine(advertisingIdInfoManager.getInfo()?.isLimitAdTrackingEnabled)
        }
        // Listeners hear onReady only once the process is started and only if a collection is
        // still wanted at that moment, checked after the wait.
        scope.launch {
            waitForForegroundState()
            if (isCollectionReady()) {
                notifyCollectionReady(listeners)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("onPause")
        wasPaused = true
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun collectPreferences(
        activity: Activity,
        appId: String,
        adapterHolder: AdapterHolder?,
    ) {
        if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("collectPreferences")

        assertMainThread()
        assertMainThread()

        // initialize value
        preferenceStateController.ageLimitPassed = preferenceStateController.ageLimitPassed
            ?: (preferenceStateController.preferences as ComplianceDataSource).checkerFactory.checker.isCheckPassed(ComplianceChecks.AGE_LIMIT_PASSED)
        // Like ageLimitPassed above, each value is taken from the checker only while still null,
        // so a value from an earlier call is kept.
        preferenceStateController.complianceValue = preferenceStateController.complianceValue
            ?: preferenceStateController.checkerFactory.checker.getCheckResult().complianceType
        // Reset on every call, including calls that return below without collecting.
        preferenceStateController.apiSent = false

        // When nothing is to be collected, the finished path runs at once, so listeners and any
        // pending settings callback are still notified.
        if (!preferenceCollectorController.shouldCollectPreferences()) {
            if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("collectPreferencesInternal - Can't collect, returning...")
            onPreferencesCollected()
            return
        }

        // This check comes after the seeding above, so a repeated call still resets apiSent before
        // it returns.
        if (isCollecting) {
            if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("collectPreferencesInternal - Already collecting")
            return
        }

        isCollecting = true

        // A stored PREFERENCE_SETTINGS initiator is cleared and becomes null, so it applies to no
        // later collection; any other stored name is passed on unchanged.
        val initiatorString = sharedPreferences.getString("O7ComplianceEvent_PreferenceCollectionInitiator")
        val initiator: Initiator? =
            initiatorString?.let { initiatorValueString ->
                Initiator.valueOf(initiatorValueString).let { initiator ->
                    if (initiator == Initiator.PREFERENCE_SETTINGS) {
                        sharedPreferences.setPreferenceCollectionInitiator(null)
                        null
                    } else {
                        initiator
                    }
                }
            }


        // Cancelling the previous request first leaves only one request live.
        activeCollection?.cancel()

        val newActiveCollection = complianceAppComponent.complianceDataCollectorRequestBuilder()
        newActiveCollection.activity = WeakReference(activity)
        // set collection attempts to current value
        newActiveCollection.config.maxCollectionAttempts = maxCollectionAttempts
        // Without a holder the request keeps the holder the builder gave it.
        if (adapterHolder != null) {
            newActiveCollection.adapterHolder = adapterHolder
        }

        preferenceCollectorController.collectPreferences(newActiveCollection, appId, initiator)

        this.activeCollection = newActiveCollection
    }

    override fun onPreferenceSettingsClosed() {
        if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("onPreferenceSettingsClosed")
        settingsOpen = false

        // Each listener gets onUpdated; for example, with two listeners registered,
        // collectionReady is set true twice and both callbacks run.
        synchronized(listeners) { ArrayList(listeners) }.forEach {
            collectionReady.set(true)
            it.callbacks.onUpdated()
        }
    }

    override fun onPreferencesCollected() {
        if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("onPreferencesCollected")

        assertMainThread()

        isCollecting = false
        settingsOpen = false
        iabDataVisibilityUpdater.collectIfConsented()
        // Listeners get the settings state only when the holder returns a non-null list.
        preferenceStateController.getSettingsStateIfConsentButtonsClicked()?.let {
            notifyPreferencesChanged(listeners, it)
        }

        synchronized(listeners) { ArrayList(listeners) }.forEach {
            collectionReady.set(true)
            it.callbacks.onUpdated()
        }
        // The settings callback runs last, after every listener has heard onUpdated.
        finishSettingsFlow()
    }

    override fun onStateUpdated() {
        if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("onStateUpdated")
        assertMainThread()
        iabDataVisibilityUpdater.collectIfConsented()

        sharedPreferences.putBoolean(true, "O7Compliance_HasStateBeenCollected")

        synchronized(listeners) { ArrayList(listeners) }.forEach {}
        preferenceStateController.getSettingsStateIfConsentButtonsClicked()?.let {
            notifyPreferencesChanged(listeners, it)
        }

        // Ready is announced only when no collection or settings page is active and the collector
        // still wants preferences; for example, with settingsOpen true an update sends only the
        // settings state.
        if (!isCollecting && !settingsOpen && preferenceCollectorController.shouldCollectPreferences()) {
            if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log("onStateUpdated - on collection ready")
            notifyListeners(listeners) { notifyCollectionReady(it) }
        }
    }


    override fun updateState(update: ComplianceUpdate) {
        // Only the newest update's coroutine reaches updateStateCoroutine, while the config JSON
        // below is stored at once for every call.
        updateJob?.cancel()
        val message = "updateState: '$update'"
        if (LoggingConfig.isEnabled) LoggingConfig.fileLogger.log(message)
        update.updatedSettingsCollectionConfigJSON?.let {
            complianceSettingsRepository.settingsCollectionConfigJson = it
        }

        // Runs on Main whatever the scope's dispatcher, so listener callbacks arrive on the main
        // thread, as in the other callbacks.
        updateJob = scope.launch(Dispatchers.Main) {
            preferenceStateController.getSettingsStateIfConsentButtonsClicked()?.let {
                notifyPreferencesChanged(listeners, it)
            }
            updateStateCoroutine(update)
        }
    }

    /** The cached limit-ad-tracking flag; true until a value is cached. */
    internal fun isSystemLimitAdTrackingEnabled(): Boolean =
        sharedPreferences.getBoolean("O7Compliance_CachedLimitAdTrackingEnabled", true)

    /**
     * Runs the collector check on the default dispatcher and returns its answer in the caller's
     * context.
     */
    internal suspend fun isCollectionReady(): Boolean = withContext(defaultDispatcher) {
        preferenceCollectorController.shouldCollectPreferences()
    }

    /**
     * Each listener gets onReady, and collectionReady is set false once per listener, so with an
     * empty list it stays as it was.
     */
    internal fun notifyCollectionReady(listeners: List<ListenerRegistration>) {
        // Iterate over a snapshot so the list can change while listeners are called
        synchronized(listeners) { ArrayList(listeners) }.forEach {
            collectionReady.set(false)
            it.callbacks.onReady()
        }
    }

    /**
     * Every registration handed over by notifyListeners receives the same state list.
     */
    internal fun notifyPreferencesChanged(listeners: List<ListenerRegistration>, state: List<*>) {
        notifyListeners(listeners) { notified ->
            notified.forEach { it.callbacks.onSettingsStateUpdated(state) }
        }
    }

    // Suspends until the process is at least started
    internal suspend fun waitForForegroundState() {
        // Checking first skips withStarted when the process is already started; otherwise it
        // suspends until STARTED, with an empty block since only the wait matters.
        if (!processLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            processLifecycle.withStarted { }
        }
    }

}
