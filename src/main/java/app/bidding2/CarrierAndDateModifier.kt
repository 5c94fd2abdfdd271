package app.bidding2

import android.content.Context
import android.telephony.TelephonyManager
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.RtbRequest
import app.http.ProxyAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * This adds mccmnc to the device and a device date to the first impression under matching
 * extension filter keys.
 */
class CarrierAndDateModifier : BidRequestMapper {
    lateinit var context: Context
    lateinit var bidders: Map<String, Any>

    override fun mapBid(request: ProxyAdapter, requestTime: Long?): ProxyAdapter {
        val rtbRequest = request.delegate as RtbRequest
        val device = rtbRequest.device!!

        // "mccmnc" as "<mcc>-<mnc>", or null when the operator is unknown
        with(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager) {
            // networkOperator!! throws on null. For example, "23415" gives "234-15". Leading
            // zeros are kept, and a non-empty value shorter than three characters throws.
            device["mccmnc"] = networkOperator!!.let { operator ->
                if (operator.isNotEmpty()) {
                    "${operator.substring(startIndex = 0, endIndex = 3)}-${
                        operator.substring(
                            3
                        )
                    }"
                } else null
            }
        }

        // Add the device date for the matching bidder keys to the first impression
        rtbRequest.impressions?.takeIf { it.isNotEmpty() }?.apply {
            // Only the first impression is touched. A null or empty list is skipped.
            HashMap<String, Any?>().also {
                // This is day, month and four-digit year without zero padding, in the device's
                // locale and time zone.
                SimpleDateFormat("d.M.yyyy", Locale.getDefault()).format(Calendar.getInstance().time).run {
                    it["deviceDate"] = this
                }
            }.also { dateMap ->
                if (get(0).extensionMap != null) {
                    // Matching ignores case. Every matched key shares the same dateMap instance,
                    // and entries under other keys are kept.
                    bidders.forEach { it2 ->
                        if (it2.key.lowercase(Locale.ENGLISH).contains("Gameloft".lowercase(Locale.ENGLISH))) {
                            get(0).extensionMap!![it2.key] = dateMap
                        }
                    }
                } else {
                    // No extension map yet: create one with the matching keys
                    val filtered = HashMap<String, Any>()
                    bidders.forEach { it2 ->
                        if (it2.key.lowercase(Locale.ENGLISH).contains("Gameloft".lowercase(Locale.ENGLISH))) {
                            // In the new map, only the matching keys are present.
                            filtered[it2.key] = dateMap
                        }
                    }
                    get(0).extensionMap = filtered
                }
            }
        }
        return request
    }
}
