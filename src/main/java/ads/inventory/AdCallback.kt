package ads.inventory

/** The interstitial adapter's name for the inventory adapters' callback (kind 2). */
internal typealias AdCallback = VivoAdCallback
