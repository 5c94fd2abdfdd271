package app.notify

import android.content.Context
import app.ads.loader.AppServices

/**
 * Where RTB requests go: the fixed [serverUrl] when one is set, otherwise the server URLs of the
 * remote config that [appServices] reads.
 */
class ServerUrlHolder(
    @JvmField val serverUrl: String?,
    @JvmField val appServices: AppServices?,
) {
    /**
     * The RTB bid fetch's form (AdapterHolder.fetchRtbBid): no fixed URL, the remote config's
     * server URLs. No file shows what the context is needed for, so it is not kept.
     */
    constructor(appServices: AppServices, @Suppress("UNUSED_PARAMETER") context: Context) : this(null, appServices)

    suspend fun getUrls(): List<String> = ServerUrlFetcher(this).fetch()
}
