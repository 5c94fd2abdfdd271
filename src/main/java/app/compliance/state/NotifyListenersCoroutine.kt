/*
 * Tells registered listeners that collection is ready, only when the controller already reports
 * readiness.
 */
package app.compliance.state

import filelogging.LoggingConfig

internal suspend fun PreferenceStateController.notifyListenersCoroutine() {
    if (isCollectionReady()) {
        if (LoggingConfig.enabled) LoggingConfig.fileLogger.log("onResume - on collection ready")
        notifyCollectionReady(listeners)
    }
}
