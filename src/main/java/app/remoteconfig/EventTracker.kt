package app.remoteconfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsLogger
import app.buildinfo.EnvironmentInfo
import app.connectivity.ConnectivityObserver
import app.fetch.ConfigFetcher
import app.json.JsonParseException
import app.json.JsonParser2
import app.lifecycle.ApplicationState
import app.sessions.SessionStore
import app.timing.EventType
import dagger.Lazy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ConfigState
import model.RequestTiming

/**
 * Loads the remote config and keeps it. At start the config stored last time is read back; then
 * each refresh asks the server again (see [FetchConfigContinuation]), one at a time. A refresh that
 * cannot run now, while loading or offline, stays queued with its reason.
 */
class EventTracker(
    val applicationState: ApplicationState,
    val dependencies: ConfigDependencies,
    @JvmField val pendingRefreshStore: AdController,
    val sessionStore: SessionStore,
    val jsonParser: JsonParser2,
    val networkMonitor: ConnectivityObserver,
    val configApi: ConfigApi,
    val prefs: Lazy<*>,
    val environmentInfo: EnvironmentInfo,
    val cache: Lazy<*>,
    val storage: Lazy<*>,
    val scope: CoroutineScope,
    val mainDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
) : ConfigSource {

    val configState = MutableLiveData<ConfigState>()

    /** The config in use; null until one was stored or fetched. */
    @Volatile
    var requestTiming: RequestTiming? = null

    /** The JSON text of [requestTiming]. */
    @Volatile
    var sessionId: String? = null

    @Volatile
    var isLoading = false

    private val initialized = CompletableDeferred<Unit>()

    init {
        scope.launch(defaultDispatcher) {
            try {
                val json = loadCachedConfig()
                if (json != null) {
                    requestTiming = parseResponse(json)
                    sessionId = json
                }
            } catch (e: JsonParseException) {
                // A stored config that no longer reads is dropped; the next fetch replaces it.
            } finally {
                initialized.complete(Unit)
            }
        }
    }

    val contextHolder: AdController
        get() = pendingRefreshStore

    val configFetcher: ConfigFetcher
        get() = configApi.fetcher

    @Suppress("UNCHECKED_CAST")
    val analyticsLazy: Lazy<AnalyticsLogger>
        get() = dependencies.analytics as Lazy<AnalyticsLogger>

    /** The installed app, as the user-data side of the config request knows it. */
    val appInfo: AppInfo
        get() = (dependencies.postBody.get() as UserDataManager).appInfo

    /** Waits until the stored config has been read back. */
    suspend fun awaitInitialization() {
        initialized.await()
    }

    fun loadCachedConfig(): String? = configApi.storageCache.get("remoteConfig")

    fun parseResponse(json: String): RequestTiming =
        jsonParser.fromJson(RequestTiming::class.java, json) as RequestTiming?
            ?: throw JsonParseException(IllegalArgumentException("the config is null"))

    /**
     * When the config names a uid other than the one in use, the install takes it and asks for
     * the config again under it, and true is returned; otherwise false.
     */
    suspend fun handleUidOverride(config: RequestTiming): Boolean {
        val uid = config.uidOverride
        if (uid == null || uid == sessionStore.uidOverride) {
            return false
        }
        sessionStore.uidOverride = uid
        loadConfig()
        return true
    }

    suspend fun loadConfig(): Boolean = FetchConfigContinuation(this).fetch()

    /** Queues [reason]; with [prepend], even when it is only at the head of the queue. */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveRefreshReason(reason: EventType, prepend: Boolean) {
        withContext(
            defaultDispatcher,
            PendingRefreshUpdater(this, reason, prepend, null) as suspend CoroutineScope.() -> Any?,
        )
    }

    /** Runs the refresh of the oldest queued reason, if any. */
    suspend fun checkPendingRefresh() {
        val next = pendingRefreshStore.getPendingRefreshReasons().firstOrNull() as EventType? ?: return
        RefreshConfigContinuation(this, next).refresh()
    }

    override fun getConfigState(): LiveData<*> = configState

    override fun getConfig(): RequestTiming? = requestTiming

    override fun load() {
        scope.launch(defaultDispatcher) {
            val started = synchronized(this@EventTracker) {
                if (isLoading) false else { isLoading = true; true }
            }
            if (!started) return@launch
            val success = loadConfig()
            isLoading = false
            if (success) checkPendingRefresh()
        }
    }

    override fun refresh(reason: EventType) {
        scope.launch(defaultDispatcher) {
            RefreshConfigContinuation(this@EventTracker, reason).refresh()
        }
    }
}
