package adconfig

/**
 * The placement an ad provider is initialized and shown for.
 */
class PlacementConfig(val placementId: String)
