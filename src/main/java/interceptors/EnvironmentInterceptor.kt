package interceptors

import app.buildinfo.AppLifecycleTracker
import app.buildinfo.EnvironmentInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the SDK's servers which language the app runs in: requests to them (built against
 * "localhost") get it as Accept-Language; requests to other hosts pass unchanged.
 */
class EnvironmentInterceptor(private val environmentInfo: EnvironmentInfo) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host != "localhost") {
            return chain.proceed(request)
        }
        val language = (environmentInfo as AppLifecycleTracker).getAppLanguage2()
        return chain.proceed(request.newBuilder().header("Accept-Language", language).build())
    }
}
