package app.notify

import android.content.Context
import app.ads.loader.AppServices
import app.endpoints.EndpointProvider

/**
 * Where RTB requests go: the fixed [serverUrl] when one is set, otherwise the server URLs of the
 * remote config that [appServices] reads.
 */
class ServerUrlHolder(
    @JvmField val serverUrl: String?,
    @JvmField val appServices: AppServices?,
) {
    /**
     * The RTB bid fetch's form (AdapterHolder.fetchRtbBid): the servers of the remote config that
     * the endpoint provider's services read.
     */
    constructor(
        endpoints: EndpointProvider,
        @Suppress("UNUSED_PARAMETER") context: Context,
    ) : this(null, endpoints.appServices)

    suspend fun getUrls(): List<String> = ServerUrlFetcher(this).fetch()
}
