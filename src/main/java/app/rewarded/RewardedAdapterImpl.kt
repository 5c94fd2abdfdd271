package app.rewarded

import app.ads.AdPayload
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A rewarded ad with the [host] that holds its payload; ProviderFactory kind 4 reads the payload
 * held now.
 */
class RewardedAdapterImpl(@JvmField val host: Host) : RewardedAdapter {
    /** Holds the ad's payload in [data], null until one is given. */
    class Host {
        @JvmField
        val data = MutableStateFlow<AdPayload?>(null)
    }
}
