/*
 * Adapts the NetworkingService stream call onto an external REST client. It maps the request
 * method, packs the arguments into one request, runs the client's stream call on the client's own
 * dispatcher and rethrows API errors as NetworkException.
 */
package app.network2

import app.networking.NetworkException
import app.networking.NetworkingService
import app.networking.RequestMethod
import app.service.ApiException
import app.service.ExternalNetworkingService
import app.service.HttpMethod
import app.service.NetworkRequest2
import app.service.RestApiClient
import java.io.InputStream
import kotlinx.coroutines.withContext

internal class HttpStreamSource(private val externalNetworkingService: ExternalNetworkingService) :
    NetworkingService {
    override suspend fun fetchStream(
        httpMethod: RequestMethod,
        path: String,
        tagId: String,
        requestHeaders: Map<String, String>,
        queryParams: Map<String, String>,
        requestBody: String,
    ): InputStream {
        return try {
            val method =
                when (httpMethod) {
                    RequestMethod.GET -> HttpMethod.GET
                    RequestMethod.POST -> HttpMethod.POST
                }
            // The injected service must be a RestApiClient; any other type throws
            // ClassCastException, which the catch below does not handle.
            val client = externalNetworkingService as RestApiClient
            withContext(client.dispatcher) {
                client.handleStream(
                    NetworkRequest2(
                        headers = requestHeaders,
                        body = requestBody,
                        method = method,
                        path = path,
                        tagId = tagId,
                        params = queryParams,
                    ),
                )
            }
        } catch (e: ApiException) {
            // A null message becomes an empty string, and the error code is carried over
            // unchanged.
            throw NetworkException(e.errorCode, e.message ?: "")
        }
    }
}
