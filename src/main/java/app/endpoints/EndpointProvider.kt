package app.endpoints

import app.ads.loader.AppServices

/**
 * What the RTB bid fetch reads its server endpoints from (AdapterHolder.fetchRtbBid, through the
 * adapter's helper's delegate): the ad services whose remote config names the RTB servers (its
 * serverUrls). The RTB adapter factory (app.binding.ServiceBinding) is the one.
 */
interface EndpointProvider {
    val appServices: AppServices
}
