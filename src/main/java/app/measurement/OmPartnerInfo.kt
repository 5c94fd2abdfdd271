package app.measurement

/**
 * The Open Measurement partner that renders a bid: its name and version, and whether measurement
 * is on for the bid.
 */
class OmPartnerInfo(
    val partnerName: String?,
    val partnerVersion: String?,
    val omEnabled: Boolean,
)
