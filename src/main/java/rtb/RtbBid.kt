package rtb

/**
 * The bid an RTB ad was won with; its parameters and tracking events go into the impression data
 * the ad's renderer is given.
 */
class RtbBid(val parameters: Any?, val trackingEvents: Any?)
