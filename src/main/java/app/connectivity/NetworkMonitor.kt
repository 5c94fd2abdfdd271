package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.coroutines.addSynchronized
import app.coroutines.removeSynchronized
import app.state.ApplicationState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Network connectivity monitor.
 * Keeps a cached snapshot of the connectivity state that expires after 20 s, holds
 * registered listeners, watches networks with internet capability while resumed and,
 * when offline, schedules a delayed re-check ([ConnectivityCheckTask]) on [defaultDispatcher].
 */
internal class NetworkMonitor(
    val context: Context,
    applicationState: ApplicationState,
    internal val scope: CoroutineScope,
    private val defaultDispatcher: CoroutineDispatcher,
) : ConnectivityObserver,
    DefaultLifecycleObserver {
    private val lock = Any()
    private var cachedState: ConnectivityConfig? = null

    /**
     * connectivityJob: the delayed connectivity re-check job, started while offline.
     */
    @JvmField
    internal var connectivityJob: Job? = null

    /**
     * lastCheckTime: elapsed realtime of last network state fetch.
     * Used for expiry check in getConnectivityState().
     */
    @JvmField
    internal var lastCheckTime: Long = 0L

    private val connectivityManagerLazy: Lazy<ConnectivityManager> =
        lazy {
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

    @JvmField
    val listeners = mutableListOf<ConnectivityCallback>()

    private val networkCallback = NetworkCallbackImpl(this, 0)

    init {
        // Observing from construction lets onResume and onPause register and unregister the
        // network callback.
        applicationState.lifecycle.addObserver(this)
    }

    override fun addListener(listener: ConnectivityCallback) {
        this@NetworkMonitor.listeners.addSynchronized(listener)
    }

    override fun getConnectivityState(): ConnectivityConfig {
        return synchronized(lock) {
            val currentTime = SystemClock.elapsedRealtime()
            val lastCheck = lastCheckTime
            // Refetch when nothing is cached or the snapshot is at least 20 s old. For example, a
            // last check at 5_000 ms and now 25_000 ms gives 20_000, so it refetches.
            if (cachedState == null || currentTime - lastCheck >= 20_000L) {
                cachedState = fetchNetworkState()
                lastCheckTime = currentTime
            }
            // cachedState is only ever assigned the non-null result of fetchNetworkState, so after the
            // check above it is set and !! holds.
            val result = cachedState
            result!!
        }
    }

    override fun removeListener(listener: ConnectivityCallback) {
        this.listeners.removeSynchronized(listener)
    }

    fun fetchNetworkState(): ConnectivityConfig {
        val capabilities =
            try {
                val manager = this@NetworkMonitor.connectivityManagerLazy.value
                val activeNetwork = manager.activeNetwork
                if (activeNetwork != null) {
                    this.connectivityManagerLazy.value.getNetworkCapabilities(activeNetwork)
                } else {
                    null
                }
            } catch (e: SecurityException) {
                // Without permission to query the network, the state is reported as fully online,
                // so the offline re-check is not scheduled.
                return ConnectivityConfig(
                    true,
                    true,
                    false,
                ) { false }
            }

        // isConnected accepts INTERNET or VALIDATED, while hasInternetAccess needs VALIDATED. A
        // network with INTERNET but not yet VALIDATED gives true and false.
        val hasInternetAccess =
            capabilities != null &&
                (
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                )

        val isValidated =
            capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        // isInRestrictedMode carries the Wi-Fi transport flag. With no active network all three
        // flags are false.
        val isOnWifi = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

        // In order: isConnected, hasInternetAccess, isInRestrictedMode and the VPN check.
        return ConnectivityConfig(
            hasInternetAccess,
            isValidated,
            isOnWifi,
        ) { capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) }
    }

    /** Drops the cached state, so the next read asks the system again. */
    fun clearConnectivityStateCache() {
        synchronized(lock) {
            cachedState = null
        }
    }

    /** Runs [ConnectivityStartCoroutine], which tells every listener, on [scope]. */
    @Suppress("UNCHECKED_CAST")
    fun onNetworkAvailable() {
        scope.launch(block = ConnectivityStartCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Schedules a delayed re-check on [defaultDispatcher], replacing any pending one. */
    fun onNetworkLost() {
        // Cancel before replacing so at most one delayed re-check is pending at a time.
        connectivityJob?.cancel()
        val task = ConnectivityCheckTask(this@NetworkMonitor)
        connectivityJob =
            scope.launch(defaultDispatcher) {
                task()
            }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        try {
            val manager = this@NetworkMonitor.connectivityManagerLazy.value
            // Unregistering a callback that was never registered, e.g. a pause before any resume,
            // throws IllegalArgumentException, which is swallowed.
            manager.unregisterNetworkCallback(networkCallback)
        } catch (e: SecurityException) {
            // Ignored.
        } catch (e: IllegalArgumentException) {
            // Callback was not registered.
        }
        // Zeroing lastCheckTime makes the next state read refetch instead of trusting a snapshot
        // taken before the pause.
        lastCheckTime = 0L
    }

    override fun onResume(owner: LifecycleOwner) {
        // Force a fresh sample so the offline decision below does not use a snapshot from before
        // the pause.
        lastCheckTime = 0L

        // When offline, schedule a delayed re-check on the default dispatcher.
        // Cancel any previous job first so checks never stack.
        if (!getConnectivityState().isConnected) {
            connectivityJob?.cancel()
            val task = ConnectivityCheckTask(this@NetworkMonitor)
            connectivityJob =
                scope.launch(defaultDispatcher) {
                    task()
                }
        }

        // Watch networks that have NET_CAPABILITY_INTERNET.
        val request =
            NetworkRequest
                .Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

        try {
            val manager = this@NetworkMonitor.connectivityManagerLazy.value
            // Registering on every resume is balanced by the unregister in onPause. Failures are
            // swallowed so resume never throws.
            manager.registerNetworkCallback(request, networkCallback)
        } catch (e: SecurityException) {
            // Ignored.
        } catch (e: RuntimeException) {
            // Ignored.
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
