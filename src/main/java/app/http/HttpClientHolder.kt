package app.http

import okhttp3.OkHttpClient

/** The OkHttp client that the ad bid requests share; made on first use. */
object HttpClientHolder {
    @JvmField
    val client: Lazy<OkHttpClient> = lazy { OkHttpClient() }
}
