package interceptor

import app.service.ClockProvider
import app.service.ClockProviderImpl
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import app.http2.e_2

/**
 * Adds the parameters supplied by [dataSource] to the URL of requests sent to localhost.
 */
class LocalhostInterceptor(private val dataSource: ClockProvider) : Interceptor {

    override fun a(chain: e_2): Response {
        val request = chain.e
        // Requests to any other host pass through unchanged.
        if (request.a.d != "localhost") {
            return chain.a(request)
        }

        val headerBuilder = request.a.f()
        // Blocks this thread until the parameters arrive; the cast throws unless dataSource is a
        // ClockProviderImpl.
        val headerParameters = runBlocking {
            (dataSource as ClockProviderImpl).getQueryParameters(null)
        }

        headerParameters.forEach { (key, value) ->
            headerBuilder.a(key, value.toString())
        }
        val newRequest = request.a().apply {
            a = headerBuilder.b()
        }.b()

        return chain.a(newRequest)

    }
}
