package app.remoteconfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.timing.EventType
import app.games.GameItem
import gamedata.GameListResponse
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import model.ConfigLoadFailed
import model.ConfigLoaded
import model.ConfigState
import model.ConnectivityTest
import model.CountryConfig
import model.GeoInfo
import model.RequestTiming
import model.StoreInfo

/**
 * Reads the remote config that [source] loads and stores. A read waits while there is no config
 * at all: neither a stored one nor the end of the first load. Live values are worked out on
 * [scope], which must run on the main thread.
 */
class AdSourceFetcher(
    private val source: ConfigSource,
    val scope: CoroutineScope,
) : AppConfig, ConfigEvents {

    override val eventTracker: ConfigEvents
        get() = this

    /** The same as [eventTracker]. */
    val events: ConfigEvents
        get() = this

    override fun post(reason: EventType) {
        source.refresh(reason)
    }

    /** Starts a load of the config (at start and on coming back). */
    fun load() {
        source.load()
    }

    /** Each step of each load: a model.ConfigState. */
    @Suppress("UNCHECKED_CAST")
    fun getFetchStatus(): LiveData<ConfigState> = source.configState as LiveData<ConfigState>

    override suspend fun fetch(): RequestTiming? {
        source.config?.let { return it }
        awaitFirstLoad()
        return source.config
    }

    override suspend fun getStoreInfo(): StoreInfo? = fetch()?.storeInfo

    /** The same as [getStoreInfo]. */
    suspend fun fetchStoreInfo(): StoreInfo? = getStoreInfo()

    suspend fun fetchGeoInfo(): GeoInfo? = fetch()?.geoInfo

    override suspend fun fetchUrls(): ConnectivityTest? = fetch()?.connectivityTest

    suspend fun fetchConfig(): CountryConfig? = fetch()?.country

    /** The welcome screen's games, from the config's welcomeScreen part; none without one. */
    suspend fun fetchGames(): GameListResponse? {
        val part = fetch()?.welcomeScreen ?: return null
        val games = (part["games"] as? List<*>)?.map {
            val game = it as Map<*, *>
            GameItem(game["appId"] as String, game["actionUrl"] as String, game["iconUrl"] as String)
        }
        return GameListResponse(games)
    }

    @Suppress("UNCHECKED_CAST")
    override fun observableConfig(): LiveData<RequestTiming?> =
        liveData { fetch() } as LiveData<RequestTiming?>

    /**
     * A value worked out by [block]: once at once if a config is stored, then again after every
     * load that brings a new config. Only a changed value is published after the first.
     */
    fun liveData(block: suspend AdSourceFetcher.() -> Any?): LiveData<Any?> {
        val result = MediatorLiveData<Any?>()
        val isFirstValue = Ref.BooleanRef().apply { element = true }
        val onState = RefreshObserver(this, block, isFirstValue, result)
        if (source.config != null) {
            scope.launch { LiveDataUpdateContinuation(block, this@AdSourceFetcher, isFirstValue, result).update() }
        }
        result.addSource(getFetchStatus()) { state -> onState(state) }
        return result
    }

    /** The same as [liveData]. */
    fun query(block: suspend AdSourceFetcher.() -> Any?): LiveData<Any?> = liveData(block)

    /** The same as [liveData]. */
    fun toLiveData(block: suspend AdSourceFetcher.() -> Any?): LiveData<Any?> = liveData(block)

    private suspend fun awaitFirstLoad() {
        withContext(Dispatchers.Main.immediate) {
            val status = getFetchStatus()
            if (status.value.isFinished()) {
                return@withContext
            }
            suspendCancellableCoroutine { continuation ->
                val observer = object : Observer<ConfigState> {
                    override fun onChanged(value: ConfigState) {
                        if (value.isFinished()) {
                            status.removeObserver(this)
                            continuation.resume(Unit)
                        }
                    }
                }
                status.observeForever(observer)
                continuation.invokeOnCancellation {
                    scope.launch(Dispatchers.Main.immediate) { status.removeObserver(observer) }
                }
            }
        }
    }

    private fun ConfigState?.isFinished() = this is ConfigLoaded || this is ConfigLoadFailed
}
