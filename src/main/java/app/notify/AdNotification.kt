package app.notify

import app.ads.errors.AdLoadError
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.RtbResponseBody
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbBidderPayload

/**
 * The outcome of one RTB load: the error, or the winning bid with what its renderer, its trackers
 * and the notification URLs need. Plain public fields, read and written by the ad code.
 */
class AdNotification {
    @JvmField var error: AdLoadError? = null
    @JvmField var price: Double = 0.0
    @JvmField var expiration: Long? = null
    /** Epoch ms until which the bid may be shown. */
    @JvmField var validUntil: Long = 0L
    @JvmField var eventData: Map<String, String?>? = null
    @JvmField var placement: String? = null
    lateinit var seatBid: RtbResponseBody.SeatBid
    lateinit var bidderPayload: RtbBidderPayload
    @JvmField var cacheId: String? = null
    /** The load tracker URLs ("client_load_trackers"), expanded and fired by NotificationTracker. */
    @JvmField var notificationUrls: List<String>? = null
    @JvmField var impressionUrls: List<String>? = null
    /** Each targeting key with its values. */
    @JvmField var targeting: MutableMap<String, List<String?>> = HashMap()
    @JvmField var partnerName: String? = null
    @JvmField var partnerVersion: String? = null
    @JvmField var omEnabled: Boolean = false
    @JvmField var campaignId: String? = null
    @JvmField var creativeId: String? = null
    @JvmField var bidder: String? = null
    @JvmField var revenuePartner: String? = null
    /** The auction data ("aD") that the trackers carry. */
    @JvmField var auctionData: String? = null
    @JvmField var userAgent: String? = null
    @JvmField var loadId: String? = null
    @JvmField var sessionId: String? = null
    @JvmField var cpm: Double? = null

    /** True once the time the bid may be shown until has passed. */
    fun isExpired(): Boolean = System.currentTimeMillis() > validUntil
}
