package preferences

import collection.FileCollectorRequest
import com.a11.compliance.core.collector.Initiator

/**
 * Runs the preference collectors: tells whether a collection is wanted now and starts one for a
 * request, with the initiator that caused it.
 */
interface PreferenceCollectorController {
    fun shouldCollectPreferences(): Boolean

    fun collectPreferences(request: FileCollectorRequest, appId: String, initiator: Initiator?)
}
