package app.compliance.state

import update.ComplianceUpdate
import filelogging.LoggingConfig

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
