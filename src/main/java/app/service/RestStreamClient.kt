package app.service

import java.io.ByteArrayInputStream
import java.io.InputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The stream call of [RestApiClient], in Kotlin so that its callers (the ads config loader, the
 * networking service's stream source) can suspend on it.
 */
abstract class RestStreamClient {

    /**
     * Runs [request] through the client's REST API and gives the answer's body as a stream. The
     * common query parameters go with the request's own, which win on a clash; an empty body is
     * sent as none. A failed answer throws [ApiException] with its HTTP status.
     */
    suspend fun handleStream(request: NetworkRequest2): InputStream {
        val client = this as RestApiClient
        val jsonBody = request.body.ifEmpty { null }
        val params = LinkedHashMap<String, String>()
        (client.commonQueryParams.get() as ClockProvider).params(jsonBody, request.path)
            .forEach { (key, value) -> params[key] = value.toString() }
        params.putAll(request.params)
        val response = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            when (request.method) {
                HttpMethod.GET -> RestApiClient.`_access$get`(client, request.path, jsonBody, params, request.headers, continuation)
                HttpMethod.POST -> RestApiClient.`_access$post`(client, request.path, jsonBody, params, request.headers, continuation)
            }
        } as Response<*>
        if (!response.isSuccessful) {
            throw ApiException(response.code(), response.message())
        }
        return (response.body() as ResponseBody?)?.byteStream() ?: ByteArrayInputStream(ByteArray(0))
    }
}
