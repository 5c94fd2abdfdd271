package app.endpoints

/**
 * What the RTB bid fetch reads its server endpoints from (AdapterHolder.fetchRtbBid, through the
 * adapter's delegate). Nothing sets that delegate, and no file shows its members.
 */
interface EndpointProvider
