package ads.mediation

import ads.rtb.payload.AdDefaults
import app.adcache.AdStorageController
import app.notify.NotificationTracker

/**
 * The selectors of the ad units' selector configs, with the defaults their adapters fall back to
 * where their own config leaves a value out.
 */
class SelectorRegistry(@JvmField val defaults: AdDefaults) : AdSelectorRegistry {

    /** A new selector, named [name] in its events, that stores what it loads in [storage]. */
    fun createSelector(name: String, storage: AdStorageController): AbstractAdSelector =
        WaterfallAdSelector(name, storage, NotificationTracker())
}
