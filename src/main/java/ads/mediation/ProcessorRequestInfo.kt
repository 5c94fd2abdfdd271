package ads.mediation

import ads.AdLoadParams
import app.notify.AdNotification
import com.ixtenix.inventory.api.core.AdUnits

/**
 * One ad provider's request within a mediation run: which unit and adapter it serves, its place
 * in the run, its timing, and the RTB bids the run won for it. The adapters read it while they
 * load, the storage while it expires units, and the load events take their figures from it.
 */
class ProcessorRequestInfo(
    @JvmField val adUnit: AdUnits,
    @JvmField val adapterId: String?,
    @JvmField val priority: Int,
    @JvmField val requestNumber: Long?,
    /** When the run asked for the ad (the loader's timestamp). */
    val timestamp: Long,
    /** How long a unit loaded by this request stays valid; 0 or less never expires it. */
    val timeoutMillis: Long,
    /** A blocking request holds the run until the provider answers. */
    @JvmField val blocking: Boolean,
) {
    /** The bidders' parameters sent with the RTB request, by bidder. */
    @JvmField val bidderMap = LinkedHashMap<String, Any?>()

    /** Extra request modifiers for the RTB request. */
    @JvmField val extras = ArrayList<Any?>()

    /** The won bids not yet used by a renderer, best first. */
    @JvmField var notifications: MutableList<AdNotification>? = null

    /** What the provider was asked with, for its status reports. */
    @JvmField var requestData: Any? = null

    /** Set once the provider's load has finished, loaded or failed. */
    @JvmField var completed = false

    /** The selector later processors of the run switch to, if this request publishes one. */
    @JvmField var selector: AdLoadParams? = null

    var startTime = 0L
    var endTime = 0L

    /** How long the request took: its end time minus its start time, as the failure event logs it. */
    fun elapsedTime(): Long = endTime - startTime

    /** The id the ad events carry the request under: its adapter id (the show-failed event's "adSelectorId"). */
    val adSelectorId: String
        get() = adapterId.orEmpty()

    /** The best won bid still unused, or null. */
    val winningNotification: AdNotification?
        get() = notifications?.firstOrNull()

    /** Marks a won bid as used, so no other renderer takes it. */
    fun consume(notification: AdNotification?) {
        notifications?.remove(notification)
    }
}
