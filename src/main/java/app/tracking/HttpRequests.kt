/*
 * Sends GET requests through one lazily created OkHttpClient, either enqueued with callbacks or
 * run as a suspend call on the IO dispatcher. Both enqueue overloads and the Lazy extension end in
 * the full overload, which builds the request and hands both callbacks to the client's
 * asynchronous call.
 */
package app.tracking

import com.google.android.gms.internal.atv_ads_framework.s0
import heartbeat.HeartbeatCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import app.adprovider.ServiceFactory
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The annotation sets the getter name Java callers see to getRequestTimeout.
 */
@get:JvmName("getRequestTimeout")
val requestTimeout: Duration = 10.toDuration(DurationUnit.SECONDS)

// Shared HTTP client, created on first use
@JvmField
@Suppress("UNCHECKED_CAST")
val httpClient: Lazy<OkHttpClient> = lazy(ServiceFactory(25) as () -> OkHttpClient)

/**
 * The first read creates the client through httpClient, and later reads return that same instance.
 */
val client: OkHttpClient by httpClient

/**
 * Enqueue GET request
 */
fun enqueueGetRequest(url: String) {
    // Passing null as the user agent means no User-Agent header is sent, unlike the longer
    // overload's default, which reads http.agent.
    @Suppress("UNCHECKED_CAST")
    enqueueGetRequest(url, null, HeartbeatCallback(21) as (String) -> Unit, HeartbeatCallback(22) as (Exception) -> Unit)
}

/**
 * Enqueue GET request with callbacks
 */
fun enqueueGetRequest(
    url: String,
    userAgent: String? = System.getProperty("http.agent"),
    @Suppress("UNCHECKED_CAST") onSuccess: (String) -> Unit = HeartbeatCallback(19) as (String) -> Unit,
    @Suppress("UNCHECKED_CAST") onError: (Exception) -> Unit = HeartbeatCallback(20) as (Exception) -> Unit
) {
    val request = Request.Builder().apply {
        url(url)
        method("GET", null)
        // The header is added only for a non-null agent, so an unset http.agent property skips it.
        userAgent?.let { addHeader("User-Agent", it) }
        addHeader("Accept", "*/*")
    }.build()

    // enqueue returns immediately, and OkHttp reports the outcome later on its own thread.
    client.newCall(request).enqueue(s0(14, onError, onSuccess))
}

/**
 * Make GET request (suspend)
 */
suspend fun makeGetRequest(
    url: String,
    userAgent: String? = System.getProperty("http.agent")
): Any = withContext(Dispatchers.IO) {
    // FetchPageRequest runs with this IO scope as its receiver, and its result is returned untyped
    // as Any.
    @Suppress("UNCHECKED_CAST")
    (FetchPageRequest(url, userAgent, null) as suspend CoroutineScope.() -> Any).invoke(this)
}

/**
 * The same as [enqueueGetRequest], on the shared client this lazy holds.
 */
fun Lazy<OkHttpClient>.enqueueGetRequestWithAgent(
    url: String,
    userAgent: String?,
    onSuccess: (String) -> Unit,
    onFailure: (Exception) -> Unit,
) {
    // Forwards all four arguments unchanged to the full overload, which uses the top-level client
    // backed by httpClient.
    enqueueGetRequest(url, userAgent, onSuccess, onFailure)
}
