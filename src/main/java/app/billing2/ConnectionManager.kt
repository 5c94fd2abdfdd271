package app.billing2

import android.os.SystemClock
import app.ads.AdapterHolder
import app.analytics.AnalyticsLogger
import app.billing.sync.SyncResult
import auth.UserSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ConnectionManager(
    internal val scope: CoroutineScope,
    private val analytics: AnalyticsLogger,
) : BillingConnection {

    /** Runs once the store can be reached; BillingCore.load sets its own, which calls onFinished. */
    internal var connectionCallback: () -> Unit = { scope.launch { onFinished() } }
    @JvmField internal var pendingConnection: CompletableDeferred<Unit>? = null
    lateinit var connectionProvider: AdapterHolder
    @JvmField internal var connected = false

    /**
     * connect() runs in the scope's context first, so block only starts once a connection attempt
     * has finished.
     */
    override suspend fun <T> withConnection(block: suspend () -> T): T = withContext(scope.coroutineContext) {
        connect()
        block()
    }

    private suspend fun connect() {
        if (connected) return
        // Concurrent callers join the attempt already in flight instead of starting a second one,
        // and an exceptional completion is rethrown to them from await().
        if (pendingConnection != null) {
            pendingConnection?.await()
            return
        }

        // The signal is published before the first suspension point, so any caller arriving later
        // waits on this same attempt.
        val signal = CompletableDeferred<Unit>().also { pendingConnection = it }
        val startTime = SystemClock.elapsedRealtime()

        val state = connectionProvider.getDelegate<EnvironmentConnection>()

        // Fails early when the environment connection has not been set up yet
        state.environmentConnection

        // With no logged-in user or an empty token, connecting waits until the auth listener fires
        // the callback. Otherwise it starts at once.
        val token = UserSession.current?.takeIf { it.isLoggedIn }?.accessToken()
        if (token.isNullOrEmpty()) {
            UserSession.authListener()?.register(connectionCallback)
        } else {
            connectionCallback()
        }

        try {
            signal.await()
            analytics.record(
                SyncResult(
                    4,
                    error = null,
                    close = true,
                    durationMs = SystemClock.elapsedRealtime() - startTime
                )
            )
        } catch (be: BillingException) {
            // A failure is recorded with its elapsed time and then rethrown, so the caller still
            // sees it.
            analytics.record(
                SyncResult(
                    4,
                    error = be.message,
                    close = false,
                    durationMs = SystemClock.elapsedRealtime() - startTime
                )
            )

            throw be
        }
    }

    /**
     * Despite the name, the sign-in's end (ActionHandler mode 0): the manager is connected and the
     * pending connection signal resumes, as DisconnectContinuation, its compiled copy, does.
     */
    internal fun disconnect() {
        onFinished()
    }

    /** The connection is there: later calls go straight on, and the callers waiting now resume. */
    internal fun onFinished() {
        connected = true
        pendingConnection?.complete(Unit)
        pendingConnection = null
    }
}
