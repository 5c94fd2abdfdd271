package app.bidding2

import ads.config.PersistenceService

/**
 * What the bid request puts in its device's geo country (RtbRequestBuilder, BidRequestMap). No
 * file shows where it comes from, so the request carries none.
 */
fun PersistenceService.getWebViewDeviceInfo(): String? = null
