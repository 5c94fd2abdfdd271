package json

import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.BidTypeAdapter
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.DspCreativeAdapterFactory
import com.ixtenix.inventory.navidad.o7.config.AdsConfigAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Holds the Moshi instance that reads RTB payloads (bid types and DSP creatives, the bid request
 * and response) and the ads config (its selectors and adapters); built once, on first use.
 */
class JsonHolder(@JvmField val moshi: Moshi) {

    companion object {
        private val instance: JsonHolder by lazy {
            JsonHolder(
                Moshi.Builder()
                    .add(BidTypeAdapter())
                    .add(DspCreativeAdapterFactory())
                    .add(AdsConfigAdapter())
                    // The RTB request, response and payload classes, which no generated adapter
                    // reads, by reflection.
                    .add(KotlinJsonAdapterFactory())
                    .build()
            )
        }

        @JvmStatic
        fun parser(): JsonHolder = instance
    }
}
