package app.fetch

import app.network.ApiException
import app.timing.EventType
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Asks the config server for the remote config. The server's address is the system property
 * "remoteconfig.url", or this machine when it is unset.
 */
class ConfigFetcher(private val client: OkHttpClient) {

    /**
     * Gives the base URL asked and the config's JSON text. [lastUpdate] tells the server how old
     * [cachedConfig] is; when it answers 304 (not modified), [cachedConfig] is given back. Any
     * other failure is an ApiException.
     */
    suspend fun fetch(lastUpdate: Long, cachedConfig: String?, reason: EventType?): Pair<String, String> {
        val baseUrl = baseUrl()
        val url = baseUrl.toHttpUrl().newBuilder()
            .addPathSegments(CONFIG_PATH)
            .addQueryParameter("lastUpdate", lastUpdate.toString())
            .apply { reason?.let { addQueryParameter("reason", it.serverEvent) } }
            .build()
        val request = Request.Builder().url(url).get().build()
        return withContext(Dispatchers.IO) {
            try {
                client.newCall(request).execute().use { response ->
                    val body = response.body?.string()
                    when {
                        response.code == 304 && cachedConfig != null -> baseUrl to cachedConfig
                        !response.isSuccessful -> throw ApiException(response.code, body.orEmpty())
                        body == null -> throw ApiException(response.code, "empty config")
                        else -> baseUrl to body
                    }
                }
            } catch (e: IOException) {
                throw ApiException(e.message, e, 0)
            }
        }
    }

    companion object {
        const val CONFIG_PATH = "rest/config/v1/app-config"

        @JvmStatic
        fun baseUrl(): String = System.getProperty("remoteconfig.url") ?: "http://localhost/"
    }
}
