package ads.config

import android.content.Context
import com.ixtenix.inventory.navidad.o7.config.InventoryConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream

/**
 * Keeps the ads configuration in memory and in adsConfig.json under the app's files dir.
 * context must be set before loading or saving.
 */
open class PersistenceServiceImpl : PersistenceService {
    @JvmField
    var context: Context? = null

    /** The Felis config provider the ad services read remote settings from. */
    @JvmField
    var felisConfig: Any? = null

    @JvmField
    var environmentInfo: Any? = null

    @JvmField
    var config: InventoryConfig? = null

    fun getConfig(): InventoryConfig? = config

    /** The config in memory, null until one is loaded. */
    fun currentConfig(): InventoryConfig? = config

    companion object {
        /**
         * Reads adsConfig.json on the IO dispatcher unless a config is already in memory.
         */
        @JvmStatic
        suspend fun load(store: PersistenceServiceImpl): InventoryConfig? =
            withContext(Dispatchers.IO, block(LoadAdsConfigBlock(store as AdsConfigStore, null)))

        /**
         * Parses the config from stream, keeps it and writes it to adsConfig.json, on the IO
         * dispatcher.
         */
        @JvmStatic
        suspend fun save(store: PersistenceServiceImpl, stream: InputStream?): InventoryConfig? =
            withContext(Dispatchers.IO, block(SaveAdsConfigBlock(stream, store as AdsConfigStore, null)))

        // The blocks are written as suspend lambdas taking the scope.
        @Suppress("UNCHECKED_CAST")
        private fun block(lambda: Any): suspend CoroutineScope.() -> InventoryConfig? =
            lambda as suspend CoroutineScope.() -> InventoryConfig?
    }
}
