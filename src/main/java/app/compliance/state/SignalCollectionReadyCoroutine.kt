/*
 * Reports readiness to one newly registered listener only if the controller's collection is
 * already ready; otherwise it does nothing.
 */
package app.compliance.state

import app.compliance3.ListenerRegistration
import filelogging.LoggingConfig

internal suspend fun PreferenceStateController.signalCollectionReadyCoroutine(listener: ListenerRegistration) {
    if (isCollectionReady()) {
        if (LoggingConfig.enabled) LoggingConfig.fileLogger.log(
            "Report collection ready to a new registered listener"
        )
        listener.callbacks.onReady()
    }
}
