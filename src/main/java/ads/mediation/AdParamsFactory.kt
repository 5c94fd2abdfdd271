package ads.mediation

import ads.AdLoadParams
import app.ads.loader.AppServices

/**
 * An ad selection run in blocks: the services of the run, and the selector the next block goes on
 * with, which a filled block hands over from the request that ran in it.
 */
class AdParamsFactory {
    @JvmField
    var appServices: AppServices? = null

    @JvmField
    var nextSelector: AdLoadParams? = null
}
