package adshow

/**
 * Options handed to an ad network adapter's showAd for one show; the adapters pass them on to the
 * worker that loads and shows the ad (null when the caller has none).
 */
class AdShowOptions
