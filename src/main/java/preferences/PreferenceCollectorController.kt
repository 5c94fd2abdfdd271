package preferences

import collection.FileCollectorRequest
import com.a11.compliance.core.collector.Initiator
import preferencesettings.PreferenceCollectorPresenter

/**
 * Runs the preference collectors: tells whether a collection is wanted now and starts one for a
 * request, with the initiator that caused it.
 */
interface PreferenceCollectorController {
    fun shouldCollectPreferences(): Boolean

    fun collectPreferences(request: FileCollectorRequest, appId: String, initiator: Initiator?)

    /** Opens the collector [collectorId] in [presenter]. */
    fun showPreferenceCollector(presenter: PreferenceCollectorPresenter, collectorId: String, initiator: Initiator, fromSettings: Boolean)
}

/**
 * The compliance component's preference collector controller. No file shows the collectors' pages
 * or when a collection is wanted, so none is: the state controller then ends each collection at
 * once.
 */
class DefaultPreferenceCollectorController : PreferenceCollectorController {
    override fun shouldCollectPreferences(): Boolean = false

    override fun collectPreferences(request: FileCollectorRequest, appId: String, initiator: Initiator?) {
        // No file shows how a collector runs.
    }

    override fun showPreferenceCollector(presenter: PreferenceCollectorPresenter, collectorId: String, initiator: Initiator, fromSettings: Boolean) {
        // No file shows how a collector's page is opened.
    }
}
