/*
 * Each case sets the telephony operator on a Robolectric shadow and builds a modifier with the app
 * context and a two-bidder map. It then passes a two-impression request, wrapped in a
 * ProxyAdapter, to mapBid and inspects the same request object afterwards, so the edits must be
 * made in place. The first case starts with no extension map and a five-digit operator. The second
 * starts with an existing entry and an empty operator.
 */
package app.bidding2

import android.content.Context
import android.telephony.TelephonyManager
import app.http.ProxyAdapter
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.Impression
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.RtbRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A server-to-server bid request's carrier and date: the device gets the operator as "mcc-mnc",
 * and the Gameloft bidders get the device date in the first impression's extension.
 */
@RunWith(RobolectricTestRunner::class)
class CarrierAndDateModifierTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The operator is set on the shared shadow before the modifier receives the context, so mapBid
     * sees this case's value.
     */
    private fun modifier(operator: String) = CarrierAndDateModifier().also {
        shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkOperator(operator)
        it.context = context
        it.bidders = mapOf("GameloftHB" to Any(), "other" to Any())
    }

    private fun request(ext: MutableMap<String, Any>?) = RtbRequest(
        device = mutableMapOf(),
        impressions = listOf(Impression("1", null, null, "tag", 0, null, ext), Impression("2", null, null, "tag", 0, null, null)),
    )

    @Test
    fun operatorBecomesMccMncAndGameloftBiddersGetTheDate() {
        val fresh = request(null)
        modifier("23405").mapBid(ProxyAdapter(fresh, 0), null)
        // "23405" is split after its first three digits, giving "234-05".
        assertEquals("234-05", fresh.device!!["mccmnc"])
        val ext = fresh.impressions!![0].extensionMap!!
        assertEquals(setOf("GameloftHB"), ext.keys)
        // This matches a day.month.year string with a one- or two-digit day and month and a
        // four-digit year. The date itself depends on when the test runs, so only its shape is
        // checked.
        assertTrue(((ext["GameloftHB"] as Map<*, *>)["deviceDate"] as String).matches(Regex("\\d{1,2}\\.\\d{1,2}\\.\\d{4}")))
        // The second impression keeps its null extension map, so only the first impression is
        // touched.
        assertNull(fresh.impressions!![1].extensionMap)

        val kept = request(mutableMapOf("other" to "x"))
        modifier("").mapBid(ProxyAdapter(kept, 0), null)
        // An empty operator leaves no mccmnc key at all.
        assertNull(kept.device!!["mccmnc"])
        assertEquals(setOf("other", "GameloftHB"), kept.impressions!![0].extensionMap!!.keys)
        // The existing "other" entry keeps the very same value object, and the bidder entry is
        // added beside it.
        assertSame("x", kept.impressions!![0].extensionMap!!["other"])
    }
}
