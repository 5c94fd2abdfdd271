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
     * The RTB bid fetch's form (AdapterHolder.fetchRtbBid). No file shows what is read from the
     * endpoint provider or the context, so the holder has no URL of its own and no services.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") endpoints: EndpointProvider,
        @Suppress("UNUSED_PARAMETER") context: Context,
    ) : this(null, null)

    suspend fun getUrls(): List<String> = ServerUrlFetcher(this).fetch()
}
