package advertising

import app.advertising.AdvertisingIdInfo
import app.advertising.request.AdvertisingIdRequest
import app.compliance.state.PreferenceValue
import app.buildinfo.AdvertisingIdProvider

/**
 * The compliance module's access to the advertising id: it loads through the app's
 * [AdvertisingIdProvider].
 */
class AdvertisingIdInfoManager(private val provider: AdvertisingIdProvider) : AdvertisingIdRequest {

    /**
     * The compliance settings, whose advertising id mode picks the id sources (ProviderFactory
     * kind 25); the compliance component sets it as it builds the manager.
     */
    lateinit var config: Config

    /** The settings repository the compliance module was initialized with. */
    class Config(val source: PreferenceValue)

    /** The observers registered with the manager. */
    val observers = ArrayList<LifecycleListener>()

    /** Starts loading the id unless a load was started before. */
    fun prefetchIfNeeded() {
        if (provider.job == null) {
            provider.restart()
        }
    }

    /** The advertising id info, asked for by this manager; null when none could be had. */
    suspend fun getInfo(): AdvertisingIdInfo? = provider.getAdvertisingId(this)
}
