package app.ads.loader

import app.remoteconfig.AdSourceFetcher
import app.remoteconfig.AppConfig

/**
 * Fetches the ad source and returns its result.
 */
internal suspend fun AppConfig.fetchAdSource() =
    (this as AdSourceFetcher).fetch()
