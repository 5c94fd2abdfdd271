package com.bugsnag.android

import config.Configuration
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks the app launch period and notifies observers when it has completed.
 *
 * The launch period ends once the configured launch duration has elapsed.
 *
 * Once the period is complete, observers will be notified via a [LaunchPeriodState].
 */
internal class LaunchCrashTracker constructor(
    configuration: Configuration,
    private val scheduler: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1),
) : StateObservable() {

    private val active = AtomicBoolean(true)
    private val logger = configuration.logger

    init {
        // schedule timer to mark the launch period as complete after some duration if a valid
        // launch duration is specified
        val duration = configuration.launchDurationMillis
        // Zero or negative durations schedule nothing; the period then ends only through
        // markLaunchComplete.
        if (duration > 0) {
            // Stops a still-delayed timer from firing after shutdown, so observers are notified
            // only once.
            scheduler.executeExistingDelayedTasksAfterShutdownPolicy = false
            try {
                scheduler.schedule(
                    ::markLaunchComplete,
                    duration,
                    TimeUnit.MILLISECONDS
                )
            } catch (ex: RejectedExecutionException) {
                logger.w("Failed to schedule timer for LaunchCrashTracker", ex)
            }
        }
    }

    /**
     * Marks the launch period as being complete, notifying relevant observers.
     */
    fun markLaunchComplete() {
        // Shutting down first cancels a pending timer on a manual call; when the timer itself
        // calls this, its running task still completes.
        scheduler.shutdown()
        active.set(false)

        if (observers.isNotEmpty()) {
            val event = LaunchPeriodState()
            observers.forEach { it.onStateChange(event) }
        }
        logger.d("App launch period marked as complete")
    }
}
