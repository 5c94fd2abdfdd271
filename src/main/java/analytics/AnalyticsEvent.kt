package analytics

/**
 * An analytics event row as the events table's update adapter binds it (billing2's
 * PurchaseDeleteUpdateAdapter, kind other than 0): its sequence number, which keys the row, and
 * whether the event is to be sent at once.
 */
class AnalyticsEvent(
    @JvmField val seqNum: Long,
    @JvmField val immediate: Boolean,
)
