package json

import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.BidTypeAdapter
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.DspCreativeAdapterFactory
import com.ixtenix.inventory.navidad.o7.config.AdsConfigAdapter
import com.squareup.moshi.Moshi

/**
 * Holds the Moshi instance that reads RTB payloads (bid types and DSP creatives) and the ads config
 * (its selectors and adapters); built once, on
 * first use.
 */
class JsonHolder(@JvmField val moshi: Moshi) {

    companion object {
        private val instance: JsonHolder by lazy {
            JsonHolder(
                Moshi.Builder()
                    .add(BidTypeAdapter())
                    .add(DspCreativeAdapterFactory())
                    .add(AdsConfigAdapter())
                    .build()
            )
        }

        @JvmStatic
        fun parser(): JsonHolder = instance
    }
}
