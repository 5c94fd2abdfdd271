/*
 * Runs compliance state updates one at a time and finishes each one. requestStateUpdate uses
 * isUpdating as a compareAndSet guard. A caller that arrives while an update is running stores its
 * update in pendingUpdate and gets false back. Only the latest of these is kept, because each new
 * one replaces the last. stateUpdateCompleted tracks a completion analytics event, notifies the
 * Compliance listener and clears the flag. If an update is pending, it then starts that update, so
 * queued work continues in a chain.
 */
package app.compliance4

import logging.LoggingConfig
import tracking.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.config.Compliance
import compliancedi.ComplianceAppComponentHolder
import update.ComplianceUpdate
import compliancerequests.ComplianceStateManager as StateManager

/**
 * The result is null when nothing is pending. Otherwise it is whatever requestStateUpdate returns
 * for the pending update.
 */
suspend fun stateUpdateCompleted(stateManager: StateManager,updateTimeStart:Long): Boolean?{
    stateManager.let { compliance ->
        val updateTime = System.currentTimeMillis() - updateTimeStart
        val complianceMode = compliance.complianceModeProvider.getMode()
        val updateTimeMillis = compliance.updateTimeMillis
        val postConsentUpdate = compliance.persistenceDataController.postConsentUpdate()
        compliance.analyticsTracker.track(
            event = AnalyticsEvent(
                category = "compliance",
                eventId = "state-update-completed",
                state = complianceMode.tag,
                updateTime = updateTime,
                automonitor = updateTimeMillis,
                postConsentUpdate = postConsentUpdate
            )
        )

        compliance.listener.onStateUpdated()

        // The flag must be cleared before the pending replay below. Otherwise the replay's
        // compareAndSet would fail and simply put the update back in pendingUpdate.
        compliance.isUpdating.set(false)

        return compliance.pendingUpdate?.let { pendingState ->
            val message = "Update state finished, triggering new update with pending state: '$pendingState'"
            if (LoggingConfig.enabled) {
                LoggingConfig.fileLogger.log(message)
            }
            // pendingUpdate is cleared before the replay so that the replay's own completion does
            // not run the same update again.
            compliance.pendingUpdate = null
            compliance.requestStateUpdate(pendingState)
        }
    }
}

/** The analytics of the compliance component. */
internal val StateManager.analyticsTracker: AnalyticsLogger
    get() = ComplianceAppComponentHolder.instance!!.analyticsProvider.get()

/** The state controller, told when an update has finished. */
internal val StateManager.listener: Compliance
    get() = ComplianceAppComponentHolder.instance!!.compliance

/**
 * Runs [update] when no update is running and reports it completed; while one runs, [update] is
 * kept as the pending one and false is returned.
 */
internal suspend fun StateManager.requestStateUpdate(update: ComplianceUpdate): Boolean {
    // Example: while update A runs, B arrives and is stored, and false is returned. Then C arrives
    // and replaces B. When A completes, C runs and B is never applied.
    if (!isUpdating.compareAndSet(false, true)) {
        pendingUpdate = update
        return false
    }
    val updateTimeStart = System.currentTimeMillis()
    stateUpdateAsync(this, update)
    // True is returned even if the pending update started from inside this call was itself only
    // queued.
    stateUpdateCompleted(this, updateTimeStart)
    return true
}
