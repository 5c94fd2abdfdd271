package interceptors

import app.hpl.ServiceDiscovery
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The SDK's APIs are built against "https://localhost/": each such request is sent to the app base
 * URL that service discovery picked instead, with the base URL's path put before its own.
 */
class ServiceDiscoveryInterceptor(private val serviceDiscovery: ServiceDiscovery) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host != "localhost") {
            return chain.proceed(request)
        }
        val base = serviceDiscovery.getAppBaseUrl().toHttpUrl()
        val url = request.url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .encodedPath(base.encodedPath.trimEnd('/') + request.url.encodedPath)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
