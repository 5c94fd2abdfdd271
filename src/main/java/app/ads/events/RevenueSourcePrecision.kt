package app.ads.events

/**
 * The pairs of price precision and revenue source an ad-info event may carry; PARTNER_UNKNOWN
 * stands for a pair that matches none of the others.
 */
enum class RevenueSourcePrecision(val precision: PricePrecision?, val source: RevenueSource?) {
    O7HB_PRECISE(PricePrecision.PRECISE, RevenueSource.O7HB),
    O7RANKS_ESTIMATED(PricePrecision.ESTIMATED, RevenueSource.O7RANKS),
    PARTNER_PRECISE(PricePrecision.PRECISE, RevenueSource.PARTNER),
    PARTNER_ESTIMATED(PricePrecision.ESTIMATED, RevenueSource.PARTNER),
    PARTNER_UNKNOWN(null, RevenueSource.PARTNER);

    /** The code the ad-info event carries for this pair. No file gives the codes, so it is none. */
    val code: Long?
        get() = null
}
