package app.networking

import java.io.InputStream

/**
 * Sends one request and gives the answer's body as a stream. A failure is a [NetworkException].
 */
interface NetworkingService {
    suspend fun fetchStream(
        httpMethod: RequestMethod,
        path: String,
        tagId: String,
        requestHeaders: Map<String, String>,
        queryParams: Map<String, String>,
        requestBody: String,
    ): InputStream
}
