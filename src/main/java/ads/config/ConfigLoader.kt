package ads.config

import app.service.ExternalNetworkingService
import app.service.HttpMethod
import app.service.NetworkRequest2
import app.service.RestApiClient
import kotlinx.coroutines.withContext
import java.io.InputStream

/**
 * Fetches the ads back end's resources (the ads config) through the app's networking service,
 * which points the requests at the server the app is set up for.
 */
class ConfigLoader(private val networking: ExternalNetworkingService) {

    /**
     * Sends one request for path and returns the response body; cacheKey tags the request.
     */
    suspend fun load(
        method: HttpMethod?,
        path: String?,
        body: String?,
        urlParams: Map<String, String>?,
        headers: Map<String, String>?,
        cacheKey: String?,
    ): InputStream {
        val client = networking as RestApiClient
        return withContext(client.dispatcher) {
            client.handleStream(
                NetworkRequest2(
                    headers = headers ?: emptyMap(),
                    body = body ?: "",
                    method = method ?: HttpMethod.GET,
                    path = path ?: "",
                    tagId = cacheKey ?: "",
                    params = urlParams ?: emptyMap(),
                ),
            )
        }
    }
}
