package analytics

import kotlinx.coroutines.CoroutineScope
import tracking.TrackingConfig

/**
 * Starts the outside analytics trackers with the app's tracking config. The config and the tracker
 * list are set before [TrackerManagerStartTask] runs on [scope].
 */
class TrackerManager(val scope: CoroutineScope) {
    lateinit var trackingConfig: TrackingConfig

    lateinit var externalTrackers: List<*>
}
