/*
 * Runs one Vivo SDK sign-in attempt: it initialises the SDK if needed, registers the session's
 * account listener once, starts login and waits up to 8 seconds for the session's loginCallback
 * deferred to be completed. On success it marks the client authenticated, logs an analytics event
 * by sign-in type, completes and clears the client's waiting callbacks and notifies a snapshot of
 * the listeners. On failure, error code 1203 resets the sign-in state and reports a logout, other
 * authentication errors go to onError, a timeout starts a fresh attempt in the client's scope, and
 * anything else is rethrown.
 */
package app.auth.vivo

import app.analytics2.AnalyticsEvent
import auth.AuthenticationException
import app.auth.AuthenticationType
import app.coroutines.forEachSynchronized
import android.app.Activity
import com.vivo.unionsdk.open.VivoUnionSDK
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class VivoLoginFlow(
    private val client: VivoLoginPlugin,
    private val activity: Activity,
) {

    suspend fun run() {
        if (!client.vivoInitialized) {
            client.initVivo(activity)
        }

        Result.runCatching {
            with(client) {
                val session = vivoSession

                // A new deferred is installed on each attempt, before login starts, because the
                // wait below reads it back from the session.
                session.loginCallback = CompletableDeferred()

                // The active flag makes sure the account callback is registered only once, even
                // across retries.
                if (!session.active) {
                    VivoUnionSDK.registerAccountCallback(activity, session.accountListener)

                    session.active = true
                }

                VivoUnionSDK.login(activity)

                // When 8000 ms pass, withTimeout throws TimeoutCancellationException, which
                // runCatching catches and onFailure turns into another attempt.
                withTimeout(8000L) {
                    session.loginCallback!!.await()
                }
            }
        }.onSuccess { authenticationInfo ->
            client.closeHandler.onClose()

            client.authenticated = true
            client.authenticationType = authenticationInfo.id

            when (authenticationInfo.type) {
                AuthenticationType.AUTO -> client.analyticsLogger.logEvent(
                    AnalyticsEvent("store-login", "auto-signin-successful", alwaysEnabled = true, immediate = true)
                )
                AuthenticationType.MANUAL -> client.analyticsLogger.logEvent(
                    AnalyticsEvent("store-login", "signin-successful", alwaysEnabled = true, immediate = true)
                )
            }

            // Each callback is completed with true and then set to null, so a later successful
            // attempt does not reach it again.
            client.pendingLoginCallback?.complete(true)
            client.pendingLoginCallback = null

            client.loginCallback?.complete(true)
            client.loginCallback = null

            // Copying the listeners under their lock lets the callbacks run outside it, so a
            // listener that changes the list cannot break the loop.
            val listeners = synchronized(client.listeners) { ArrayList(client.listeners) }
            listeners.forEach { listener ->
                listener.onSuccess(authenticationInfo)
            }
        }.onFailure { cause ->
            when (cause) {
                is AuthenticationException -> when (cause.errorCode) {
                    // Code 1203 clears the type and the authenticated flag and calls onLogout on
                    // each listener, instead of going to onError.
                    1203 -> with(client) {
                        authenticationType = null
                        authenticated = false

                        listeners.forEachSynchronized { callback ->
                            callback.onLogout()
                        }
                    }

                    else -> client.onError(cause)
                }
                // Login timed out: start another attempt.
                is TimeoutCancellationException -> client.scope.launch {
                    // The new flow reuses the same session, and active is still true, so the
                    // account listener is not registered a second time.
                    VivoLoginFlow(client, activity).run()
                }
                else -> throw cause
            }
        }
    }
}
