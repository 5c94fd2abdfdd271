package ads.dsp

/**
 * The string-set fields of an RTB request that config can add entries to.
 */
enum class SetType {
    ALLOWED_CURRENCY,
    BLOCKED_CATEGORIES,
    LANGUAGE_WHITE_LIST,
    BLOCKED_APPLICATIONS,
    BLOCKED_ADVERTISERS_BY_DOMAIN,
    SEATS_WHITE_LIST,
    SEATS_BLACK_LIST
}
