package app.ads.events

/** How exact the price of an ad-info event is; id is the value the event JSON carries. */
enum class PricePrecision(val id: String) {
    PRECISE("precise"),
    ESTIMATED("estimated");

    companion object {
        /** The precision whose id or name matches [name], ignoring case; null when none does. */
        @JvmStatic
        fun findByName(name: String?): PricePrecision? =
            entries.firstOrNull { it.id.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true) }

        /** A partner's precision value; one that names no precision counts as ESTIMATED. */
        @JvmStatic
        fun fromValue(value: String?): PricePrecision = findByName(value) ?: ESTIMATED
    }
}
