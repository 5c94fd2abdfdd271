package autonews

/**
 * The auto-news ad that the ad manager is built with. It carries no members, as no caller reads
 * any.
 */
class AutoNewsAd
