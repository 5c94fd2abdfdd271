/*
 * Packs many small, unrelated callbacks into one (Any?) -> Any? type. These cover setting up
 * request and response configs, reading response streams as text, failing pending activity
 * results, forwarding connectivity changes, signing out, hex-formatting bytes and picking
 * dispatchers out of a coroutine context. Each instance runs only the branch fixed when it was
 * built, and the same instance can be reused for every call. HeartbeatRequester hands a case 0
 * instance to awaitResult.
 */
package heartbeat

import account.AccountContext
import activityresult.ActivityCancelledException
import activityresult.ActivityResultException
import androidx.activity.OnBackPressedCallback
import app.adprovider.ServiceFactory
import app.billing2.BillingErrorCoroutine
import app.billing2.BillingException
import app.billing2.ConnectionManager
import app.connectivity.ConnectivityCallback
import app.network.RequestBuilder
import app.network.RequestConfig
import app.network.RequestConfigBuilder
import app.network.ResponseConfig
import auth.AuthManager
import com.ixtenix.talkingfriends.FriendsBaseActivity
import events.AppEvent
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch
import state.StateSnapshot
import state.StateWrapper

/**
 * Shared function object whose behaviour is selected by [switchId].
 */
class HeartbeatCallback(val switchId: Int) : (Any?) -> Any? {

    /**
     * Builds an instance bound to case 28, whatever factory is passed in.
     */
    constructor(serviceFactory: ServiceFactory) : this(28)

    /**
     * Each numbered branch casts arg to the type it expects, so any other type throws
     * ClassCastException; a switchId outside 0 to 28 returns arg unchanged.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.switchId) {
            0 -> {
                // Configures the heartbeat call's builder in place and returns Unit.
                val builder = arg as RequestBuilder
                val configBuilder = RequestConfigBuilder()
                configBuilder.enabled = true
                configBuilder.enabled = false
                builder.requestConfig = RequestConfig(
                    configBuilder.enabled,
                    configBuilder.connectTimeout,
                    configBuilder.readTimeout,
                    configBuilder.writeTimeout
                )
                // The response config uses HeartbeatCallback(3), which reads the body as trimmed text, and Int.MAX_VALUE as its second
                // value.
                builder.responseConfig = ResponseConfig(true, Int.MAX_VALUE, true, HeartbeatCallback(3))
                return Unit
            }
            1 -> {
                val context = arg as AccountContext
                AuthManager.onSignOut(context)
                val exception = BillingException("User signed out")
                // The event payload must be a ConnectionManager; the billing error is launched on
                // that manager's own scope after sign-out has already run.
                val connectionManager = context.event.payload as ConnectionManager
                connectionManager.scope.launch(block = BillingErrorCoroutine(exception, connectionManager, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            2 -> {
                arg as String
                return Unit
            }
            3, 4 -> {
                // The stream is closed when reading ends, and surrounding whitespace is removed,
                // so a body of "  ok\n" yields "ok".
                val reader = InputStreamReader(arg as InputStream, Charsets.UTF_8)
                return reader.use { it.readText().trim() }
            }
            5 -> {
                val deferred = arg as CompletableDeferred<*>
                // completeExceptionally has no effect on a deferred that has already completed, so
                // a late cancellation never overwrites a delivered result.
                deferred.completeExceptionally(ActivityCancelledException("Activity cancelled by user"))
                return Unit
            }
            6 -> {
                val deferred = arg as CompletableDeferred<*>
                // Same rule as case 5, but with a plain Exception for a result that never arrived.
                deferred.completeExceptionally(Exception("Didn't receive activity result"))
                return Unit
            }
            7 -> {
                val deferred = arg as CompletableDeferred<*>
                deferred.completeExceptionally(ActivityResultException())
                return Unit
            }
            8 -> {
                // Unlike cases 3 and 4, this keeps whitespace; it reads through an 8192-char
                // buffer and closes the stream.
                val reader = BufferedReader(InputStreamReader(arg as InputStream, Charsets.UTF_8), 8192)
                return reader.use { it.readText() }
            }
            // Forwards a regained network; case 10 is the loss counterpart.
            9 -> {
                (arg as ConnectivityCallback).onNetworkAvailable()
                return Unit
            }
            10 -> {
                (arg as ConnectivityCallback).onNetworkLost()
                return Unit
            }
            11 -> {
                arg as AppEvent
                return Unit
            }
            12 -> {
                arg as String
                return Unit
            }
            13 -> {
                arg as String
                return Unit
            }
            // Formats one byte as two lowercase hex digits, treating negative bytes as unsigned,
            // so 10 gives "0a" and -1 gives "ff".
            14 -> return String.format("%02x", arg as Byte)
            15 -> {
                arg as String
                return Unit
            }
            16 -> {
                arg as String
                return Unit
            }
            // Returns null when the element is not a dispatcher, so callers can pick a dispatcher
            // out of a context; case 18 narrows this to executor-backed dispatchers.
            17 -> return (arg as CoroutineContext.Element) as? CoroutineDispatcher
            18 -> return (arg as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
            19 -> {
                arg as String
                return Unit
            }
            20 -> {
                arg as String
                return Unit
            }
            21 -> {
                arg as String
                return Unit
            }
            22 -> {
                arg as String
                return Unit
            }
            23 -> {
                arg as OnBackPressedCallback
                return Unit
            }
            24 -> {
                arg as String
                val messageQueue = FriendsBaseActivity.messageQueue
                return null
            }
            25 -> {
                arg as AppEvent
                val messageQueue = FriendsBaseActivity.messageQueue
                return null
            }
            26 -> {
                val builder = arg as RequestBuilder
                val configBuilder = RequestConfigBuilder()
                configBuilder.enabled = true
                configBuilder.enabled = false
                builder.requestConfig = RequestConfig(
                    configBuilder.enabled,
                    configBuilder.connectTimeout,
                    configBuilder.readTimeout,
                    configBuilder.writeTimeout
                )
                // Same request setup as case 0, but the response config has no body reader and
                // uses 10 in place of Int.MAX_VALUE.
                builder.responseConfig = ResponseConfig(false, 10, false, null)
                return Unit
            }
            27 -> {
                val snapshot = arg as StateSnapshot
                val value = snapshot.current.value
                return Unit
            }
            28 -> {
                arg as StateWrapper
                return Unit
            }
            else -> return arg
        }
    }
}
