/*
 * Casts the given config to AdSourceFetcher and returns its fetch result; other configs throw.
 */
package app.insets

import app.remoteconfig.AdSourceFetcher
import app.remoteconfig.AppConfig

class ProviderCollector {

    suspend fun collect(provider: AppConfig): Any? {
        val adSourceFetcher = provider as AdSourceFetcher
        return adSourceFetcher.fetch()
    }
}
