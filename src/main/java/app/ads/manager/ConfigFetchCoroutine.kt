package app.ads.manager

import app.remoteconfig.AdSourceFetcher
import kotlin.coroutines.Continuation

/**
 * Merged config reads, chosen by kind, that the activity's ad component hands to
 * AdSourceFetcher.liveData; each read's value goes to the plugin's config observer.
 */
class ConfigFetchCoroutine(
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AdSourceFetcher) -> Any? {

    override suspend fun invoke(fetcher: AdSourceFetcher): Any? {
        return when (kind) {
            // Kind 2, the ad loader plugin's config read: the config's ads part.
            2 -> fetcher.getAds()
            else -> null
        }
    }
}
