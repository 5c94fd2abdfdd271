package fullpage

import app.adprovider.AdAdapter
import app.adprovider.ShowCallback

/**
 * Base of the full-page ad managers. The manager is set up for an adapter (prepareShow) before the
 * adapter shows its ad, and the adapter is handed the manager as its show callback.
 */
abstract class BaseAdManager : ShowCallback {
    abstract fun prepareShow(adapter: AdAdapter)
}
