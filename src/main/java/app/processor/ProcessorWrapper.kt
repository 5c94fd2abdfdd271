package app.processor

import ads.AdLoadParams
import ads.AdLoader
import android.app.Activity
import app.adprovider.AdAdapter
import com.ixtenix.inventory.api.core.AdUnits

/**
 * A selection step that runs one adapter for one ad unit. The selector hands the adapter its unit,
 * gives bidding steps the units to bid on in tokens, and runs the step with execute, which returns
 * the state it ended in.
 */
abstract class ProcessorWrapper(
    @JvmField val adUnit: AdUnits,
    @JvmField val adapter: AdAdapter
) : AdProcessor {
    /** The units a bidding step bids on, set before its bids are requested. */
    @JvmField
    var tokens: Any? = null

    abstract fun execute(
        selector: AdLoadParams, loader: AdLoader, activity: Activity, attempt: Int,
        tokens: LinkedHashMap<String, Any>, arg5: Any?, arg6: Any?, arg7: Any?
    ): Int
}
