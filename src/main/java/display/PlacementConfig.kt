package display

/**
 * The configuration of the ad placement a banner is shown for.
 */
interface PlacementConfig
