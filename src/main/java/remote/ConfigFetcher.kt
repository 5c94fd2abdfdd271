package remote

import app.network.ApiException
import okhttp3.OkHttpClient

/**
 * Fetches the remote config's JSON text on demand, for a screen that needs a value not cached yet.
 */
object ConfigFetcher {
    private val client by lazy { OkHttpClient() }

    /** The remote config's JSON text, or null when the server cannot give it. */
    suspend fun fetch(): String? = try {
        app.fetch.ConfigFetcher(client).fetch(0L, null, null).second
    } catch (e: ApiException) {
        null
    }
}
