package app.bidding2

import ads.config.PersistenceService
import ads.config.PersistenceServiceImpl
import app.buildinfo.AppInfoProvider

/**
 * What the bid request puts in its device's geo country (RtbRequestBuilder, BidRequestMap): the
 * country of the environment info the ads persistence is given at start (NavidadInitializer), or
 * null while it has none.
 */
fun PersistenceService.getWebViewDeviceInfo(): String? =
    ((this as PersistenceServiceImpl).environmentInfo as AppInfoProvider?)?.countryCode
