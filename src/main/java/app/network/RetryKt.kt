/*
 * Runs a call on a background thread, optionally waiting for the app lifecycle to reach RESUMED
 * and for connectivity. ApiException failures are retried with exponential backoff. With retries
 * disabled, the call runs once and its errors pass straight through. Other exception types are
 * never retried.
 */
package app.network

import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.connectivity.ConnectivityObserver
import app.connectivity.NetworkAvailableContinuation
import app.connectivity.NetworkMonitor
import app.coroutines.awaitLifecycleState
import app.lifecycle.AppLifecycleHolder
import app.lifecycle.ApplicationState
import app.util.BitmapOptionsFactory
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

suspend fun executeWithRetry(call: PaidUserStore, appState: ApplicationState, observer: ConnectivityObserver, config: ConfigApi, skipLifecycleWait: Boolean): TaskResult {
    check(!Looper.getMainLooper().isCurrentThread) { "Must be called on a background thread" }

    if (!config.retryEnabled) {
        if (!skipLifecycleWait) {
            (appState as AppLifecycleHolder).lifecycle.awaitLifecycleState(Lifecycle.State.RESUMED)
        }
        return call()
    }

    // The delay doubles after each non-fatal failure: 1 s, 2 s, 4 s up to 64 s, then 128 s is
    // capped to 120 s.
    var delay = 1_000L

    repeat(config.maxAttempts) { index ->
        if (!coroutineContext.isActive) {
            throw CancellationException()
        }

        if (!skipLifecycleWait) {
            (appState as AppLifecycleHolder).lifecycle.awaitLifecycleState(Lifecycle.State.RESUMED)
        }

        if (config.waitForNetwork) {
            if (!(observer as NetworkMonitor).getConnectivityState().isConnected) {
                // Suspends until the listener resumes the continuation; cancellation removes the
                // listener so it does not stay registered on the observer.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val result = NetworkAvailableContinuation(observer, continuation)
                    continuation.invokeOnCancellation {
                        (observer as NetworkMonitor).removeListener(result)
                    }
                    observer.addListener(result)
                }
            }
        } else if (!(observer as NetworkMonitor).getConnectivityState().isConnected) {
            // Without waiting, a missing network ends all attempts at once instead of retrying.
            val exception = NetworkUnavailableException("Network is unavailable")
            config.attemptListener?.onAttemptFailed(index, exception)
            throw exception
        }

        try {
            return call()
        } catch (exception: ApiException) {
            config.attemptListener?.onAttemptFailed(index, exception)
            if (index == config.maxAttempts - 1) {
                // The last attempt wraps the failure so callers see the attempt count, with the
                // original as cause.
                throw ApiException("All retries has failed after ${config.maxAttempts} attempts (${exception.message})", exception)
            }
            if (!BitmapOptionsFactory.isFatal(exception)) {
                kotlinx.coroutines.delay(delay)
                // Exponential backoff, capped at two minutes
                delay = (delay * 2).coerceAtLeast(1).coerceAtMost(120_000)
            } else {
                // Errors judged fatal skip the backoff and are rethrown unchanged.
                throw exception
            }
        }
    }

    // This line is reached only when maxAttempts is zero or less, since every attempt otherwise
    // returns or throws.
    throw IllegalStateException("Should never happen")
}
