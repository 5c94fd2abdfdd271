/*
 * Returns the app store id from the store info fetched through the app config, or null when there
 * is no store info.
 */
package diagnostics

import app.remoteconfig.AdSourceFetcher
import app.remoteconfig.AppConfig

class AppStoreIdLoader {

    suspend fun load(appConfig: AppConfig): String? {
        val storeInfo = (appConfig as AdSourceFetcher).fetchStoreInfo()
        return storeInfo?.appStoreId
    }
}
