package app.notify

import app.ads.loader.AppServices

/**
 * Where RTB requests go: the fixed [serverUrl] when one is set, otherwise the server URLs of the
 * remote config that [appServices] reads.
 */
class ServerUrlHolder(
    @JvmField val serverUrl: String?,
    @JvmField val appServices: AppServices?,
) {
    suspend fun getUrls(): List<String> = ServerUrlFetcher(this).fetch()
}
