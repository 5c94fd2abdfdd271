package app.remoteconfig

import androidx.lifecycle.LiveData
import com.ixtenix.felis.core.config.domain.Ads
import model.ConnectivityTest
import model.RequestTiming
import model.StoreInfo

/**
 * The remote config as the app reads it. The suspending reads wait until the first load has
 * finished, and give null for a part the config lacks.
 */
interface AppConfig {
    /** Where the app asks for a new config, giving its reason. */
    val eventTracker: ConfigEvents

    /** The config now, and again after every load. */
    fun observableConfig(): LiveData<RequestTiming?>

    suspend fun fetch(): RequestTiming?

    suspend fun getStoreInfo(): StoreInfo?

    suspend fun fetchUrls(): ConnectivityTest?

    /** The config's ads part; no file shows where the config holds it, so none. */
    suspend fun getAds(): Ads? = null

    /** The same as [AdSourceFetcher.liveData], which is the one config there is (any other AppConfig throws). */
    fun liveDataOf(block: suspend AdSourceFetcher.() -> Any?): LiveData<Any?> =
        (this as AdSourceFetcher).liveData(block)
}
