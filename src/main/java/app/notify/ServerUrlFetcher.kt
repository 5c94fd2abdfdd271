/*
 * Resolves server URLs: a set serverUrl wins as a one-item list; otherwise the remote config
 * fetcher is queried.
 */
package app.notify

import ads.config.PersistenceServiceImpl
import app.remoteconfig.AdSourceFetcher

class ServerUrlFetcher(private val outer: ServerUrlHolder) {
    suspend fun fetch(): List<String> {
        outer.serverUrl?.let { return listOf(it) }
        // Without app services the result is empty; a null fetch result also becomes empty.
        val services = outer.appServices ?: return emptyList()
        return ((services.persistenceService as PersistenceServiceImpl).felisConfig as AdSourceFetcher)
            .fetch()
            ?.serverUrls
            .orEmpty()
    }
}
