package ads.inventory

/** The RTB adapter's name for the inventory adapters' callback (kind 0). */
internal typealias RtbListener = VivoAdCallback
