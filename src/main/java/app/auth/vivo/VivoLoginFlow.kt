package app.auth.vivo

import app.device.AnalyticsEvent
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
                val session = login

                // A fresh deferred is created on every run, so each attempt waits on its own
                // result.
                session.loginCallback = CompletableDeferred()

                // The loggedIn flag makes sure the account callback is registered only once, even
                // across retries.
                if (!session.loggedIn) {
                    VivoUnionSDK.registerAccountCallback(activity, session.accountListener)

                    session.loggedIn = true
                }

                VivoUnionSDK.login(activity)

                // After 8 seconds this throws TimeoutCancellationException, which the failure
                // branch turns into a new attempt.
                withTimeout(8000L) {
                    session.loginCallback!!.await()
                }
            }
        }.onSuccess { authenticationInfo ->
            client.closeHandler.onClose()

            client.authenticated = true
            client.authenticationType = authenticationInfo.id

            when (authenticationInfo.type) {
                AuthenticationType.AUTO -> client.analytics.logEvent(
                    AnalyticsEvent("store-login", "auto-signin-successful", important = true, realtime = true)
                )
                AuthenticationType.MANUAL -> client.analytics.logEvent(
                    AnalyticsEvent("store-login", "signin-successful", important = true, realtime = true)
                )
            }

            // Both callbacks are completed and then cleared, so each one fires at most once.
            client.pendingLoginCallback?.complete(true)
            client.pendingLoginCallback = null

            client.loginCallback?.complete(true)
            client.loginCallback = null

            // Copying the list under its lock lets listeners run without holding the lock.
            val listeners = synchronized(client.listeners) { ArrayList(client.listeners) }
            listeners.forEach { listener ->
                listener.onLogin(authenticationInfo)
            }
        }.onFailure { cause ->
            when (cause) {
                is AuthenticationException -> when (cause.errorCode) {
                    // Error code 1203 clears the authentication state and notifies logout
                    // callbacks instead of going to onError.
                    1203 -> with(client) {
                        authenticationType = null
                        authenticated = false

                        callbacks.forEachSynchronized { callback ->
                            callback.onLogout()
                        }
                    }

                    else -> client.onError(cause)
                }
                // Login timed out: start another attempt.
                is TimeoutCancellationException -> client.scope.launch {
                    // The retry is launched in the client's scope, so this run returns without
                    // waiting for it.
                    VivoLoginFlow(client, activity).run()
                }
                else -> throw cause
            }
        }
    }
}
