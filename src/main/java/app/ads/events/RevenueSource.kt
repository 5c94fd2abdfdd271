package app.ads.events

/**
 * Where the price of an ad-info event comes from: the header-bidding result (O7HB), the estimate
 * of the ranks in the inventory configuration (O7RANKS), or the partner's own report (PARTNER).
 * id is the value the event JSON carries.
 */
enum class RevenueSource(val id: String) {
    O7HB("o7hb"),
    O7RANKS("o7ranks"),
    PARTNER("partner")
}
