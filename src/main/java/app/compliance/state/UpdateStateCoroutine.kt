package app.compliance.state

import update.ComplianceUpdate
import filelogging.LoggingConfig
import app.compliance4.isUpdateNeeded
import app.compliance4.requestStateUpdate
import compliancerequests.ComplianceStateManager

internal suspend fun PreferenceStateController.updateStateCoroutine(stateSource: ComplianceUpdate) {
    waitForForegroundState()
    updateJob = null

    // An update that arrives while collecting is dropped, not queued.
    if (isCollecting) {
        if (LoggingConfig.enabled) LoggingConfig.fileLogger.log("updateState - in the middle of preference collection")
        return
    }

    val changed = stateUpdater.update(stateSource)

    // Only the no-change path calls onStateUpdated here.
    if (!changed) {
        if (LoggingConfig.enabled) LoggingConfig.fileLogger.log("updateState - no changes")
        onStateUpdated()
    }
}

/**
 * Requests [update] when it changes the state; false when nothing changes. The state controller is
 * told of a change once the update completes.
 */
private suspend fun ComplianceStateManager.update(update: ComplianceUpdate): Boolean {
    if (!isUpdateNeeded(this, update)) return false
    requestStateUpdate(update)
    return true
}
