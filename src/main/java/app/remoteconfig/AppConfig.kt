package app.remoteconfig

import androidx.lifecycle.LiveData
import com.ixtenix.felis.core.config.domain.Ads
import com.ixtenix.felis.core.config.domain.Transition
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

    /**
     * The config's ads part as the ad manager reads it: the transitions on which an interstitial
     * may show (`transitionSettings.transitions`, each `from` and `to`) and the least time between
     * two ads (`timing.intervalMillis`, 0 when unset); null when the config has no ads part.
     */
    suspend fun getAds(): Ads? {
        val ads = fetch()?.ads ?: return null
        val transitions = ((ads["transitionSettings"] as? Map<*, *>)?.get("transitions") as? List<*>).orEmpty()
            .filterIsInstance<Map<*, *>>()
            .map { Transition(it["from"].toString(), it["to"].toString()) }
        val interval = ((ads["timing"] as? Map<*, *>)?.get("intervalMillis") as? Number)?.toLong() ?: 0L
        return Ads(Ads.TransitionSettings(transitions), Ads.Timing(interval))
    }

    /** The same as [AdSourceFetcher.liveData], which is the one config there is (any other AppConfig throws). */
    fun liveDataOf(block: suspend AdSourceFetcher.() -> Any?): LiveData<Any?> =
        (this as AdSourceFetcher).liveData(block)
}
