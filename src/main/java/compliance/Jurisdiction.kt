package compliance

/**
 * The privacy law that applies to the user. Bid requests read the ordinal: 3 is GDPR and 4 is
 * LGPD, so the order of the entries is fixed.
 */
enum class Jurisdiction {
    NONE,
    CCPA,
    ROTW,
    GDPR,
    LGPD,
    PIPL
}
