/*
 * Appends query parameters fetched from the provider to every request whose host is exactly
 * "localhost" and passes all other requests through unchanged.
 */
package interceptor

import app.service.ClockProvider
import app.service.ClockProviderImpl
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the parameters supplied by [dataSource] to the URL of requests sent to localhost.
 */
class LocalhostInterceptor(private val dataSource: ClockProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host != "localhost") {
            return chain.proceed(request)
        }

        val headerBuilder = request.url.newBuilder()
        // Blocks the calling thread until the parameters arrive. The cast throws if the provider
        // is any other ClockProvider implementation.
        val headerParameters = runBlocking {
            (dataSource as ClockProviderImpl).getQueryParameters(null)
        }

        // addQueryParameter appends rather than replaces, so a key already in the URL ends up
        // present twice.
        headerParameters.forEach { (key, value) ->
            headerBuilder.addQueryParameter(key, value.toString())
        }
        val newRequest = request.newBuilder().url(headerBuilder.build()).build()

        return chain.proceed(newRequest)

    }
}
