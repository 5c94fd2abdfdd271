/*
 * Builds the payload for an RTB adapter, chosen by kind. Kind 0 gives an RtbAdapterPayload that
 * carries the config's placement and test flag. Any other kind gives the first impression's
 * extension map.
 */
package ads.rtb.payload

import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig

internal class RtbPayloadSupplier(private val adConfig: AdAdapterConfig, private val kind: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> with(adConfig) {
                // copy keeps the other fields of an existing payload and overrides only placement
                // and the test flag.
                adapterPayload?.copy(placement = placement, isTestMode = isTest)
                    ?: RtbAdapterPayload(placement = placement, isTestMode = isTest)
            }
            else -> {
                // A null anywhere in the chain, or an empty impression list, yields an empty map.
                adConfig.adapterPayload?.openRtbRequest?.impressions?.firstOrNull()?.extensionMap ?: emptyMap<String, Any?>()
            }
        }
    }
}
