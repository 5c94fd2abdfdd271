/*
 * Registers itself on the lifecycle of the AppLifecycleHolder from the service locator as soon as
 * it is built. While that lifecycle is resumed, a coroutine in the given scope wakes every 500 ms
 * and adds the interval to a running total; pausing cancels it and resuming starts it again.
 */
package app.poll

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.AppLifecycleHolder
import felis.di.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LifecyclePoller(
    private val scope: CoroutineScope, 
) : DefaultLifecycleObserver {

    /**
     * True between resume and pause; restartPolling does nothing while it is false.
     */
    private var active = false

    private var job: Job? = null

    private val pollInterval = 500.toDuration(DurationUnit.MILLISECONDS)

    /**
     * Running total of waited time; never reset, so it keeps growing across pause and resume
     * cycles.
     */
    private var delay = 0.toDuration(DurationUnit.SECONDS)

    init {
        val lifecycle = (ServiceLocator.getSessionStore() as AppLifecycleHolder).lifecycle
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        active = true
        restartPolling()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (active) {
            active = false
            job?.cancel()
            job = null
            // Values read for a log statement whose output was stripped.
            PollerLog.logger
            delay.inWholeMilliseconds
        }
    }

    fun restartPolling() {
        if (!active) return
        // A loop that is still running is kept, so a repeated call starts no duplicate.
        if (job?.isActive == true) return 
        job?.cancel()
        job = null
        // Values read for a log statement whose output was stripped.
        PollerLog.logger
        delay.inWholeMilliseconds
        job = scope.launch {
            while (isActive) {
                delay(pollInterval) 
                delay += pollInterval
            }
        }
    }

}
