package interceptors

import android.content.Context
import loading.Loadable
import okhttp3.Interceptor

/**
 * An interceptor that the app adds to the SDK's HTTP client as a plug-in; it is loaded with the
 * application context first.
 */
interface CustomInterceptor : Interceptor, Loadable<Context>
