package app.network

import app.connectivity.ConnectivityObserver
import app.json.JsonParser2
import app.lifecycle.ApplicationState
import app.service.ClockProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's [TaskRunner]. A request is set up by its configure function on a [RequestBuilder]
 * (none: retried, not cached, any body taken); it is sent through [executeWithRetry], and a
 * cacheable answer is kept under the request's URL for as long as both the answer's max-age and
 * the response config allow. A typed answer is the body as text for String, else the body parsed
 * by [jsonParser].
 */
class TaskRunnerImpl(
    private val appState: ApplicationState,
    private val observer: ConnectivityObserver,
    private val commonQueryParams: ClockProvider,
    private val jsonParser: JsonParser2,
) : TaskRunner {

    /** A typed answer. */
    class TypedResult(val value: Any?)

    private class CachedAnswer(val data: String?, val expiresAt: Long)

    private val cache = ConcurrentHashMap<String, CachedAnswer>()

    suspend fun runTask(call: PaidUserStore, configure: ((Any?) -> Any?)?) {
        run(call, configure)
    }

    suspend fun runTypedTask(call: PaidUserStore, responseType: Class<*>, configure: ((Any?) -> Any?)?): TypedResult {
        val data = run(call, configure) ?: return TypedResult(null)
        if (data is String && responseType !== String::class.java) {
            return TypedResult(jsonParser.fromJson(responseType, data))
        }
        return TypedResult(data)
    }

    /** Sends the request, or takes its cached answer, and gives the body as the body reader reads it. */
    private suspend fun run(call: PaidUserStore, configure: ((Any?) -> Any?)?): Any? {
        val builder = RequestBuilder()
        configure?.invoke(builder)
        val requestConfig = builder.requestConfig
        val responseConfig = builder.responseConfig

        val url = call.buildUrl(commonQueryParams)
        val now = System.currentTimeMillis()
        val cached = if (responseConfig?.cacheEnabled == true) cache[url] else null
        val data = if (cached != null && cached.expiresAt > now) {
            cached.data
        } else {
            val retry = ConfigApi(requestConfig?.enabled ?: true, MAX_ATTEMPTS, true)
            val result = executeWithRetry(call, appState, observer, retry, false)
            if (responseConfig?.cacheEnabled == true) {
                val keepFor = minOf(result.maxCacheTime, responseConfig.maxCacheSeconds * 1000L)
                if (keepFor > 0) {
                    cache[url] = CachedAnswer(result.data, now + keepFor)
                } else {
                    cache.remove(url)
                }
            }
            result.data
        }

        if (data.isNullOrEmpty() && responseConfig != null && !responseConfig.acceptEmptyBody) {
            throw ApiException("Empty body: $url")
        }
        val reader = responseConfig?.bodyReader ?: return data
        return reader(data.orEmpty().byteInputStream())
    }

    private companion object {
        /** Enough attempts for the back-off to reach its two-minute cap. */
        const val MAX_ATTEMPTS = 10
    }
}
