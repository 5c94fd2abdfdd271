/*
 * Sends coroutine work to a CoroutineScheduler that this dispatcher creates and owns. Unless other
 * values are passed, it uses the library's default pool sizes and idle keep-alive. The file-level
 * suppression lets the code reach the library's internal scheduler class and constants. Plain
 * dispatches and yields go to the same scheduler, and closing the dispatcher closes that
 * scheduler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.scheduling.CORE_POOL_SIZE
import kotlinx.coroutines.scheduling.CoroutineScheduler
import kotlinx.coroutines.scheduling.IDLE_WORKER_KEEP_ALIVE_NS
import kotlinx.coroutines.scheduling.MAX_POOL_SIZE
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * Dispatcher backed by the internal [CoroutineScheduler].
 */
internal open class SchedulerDispatcher(
    corePoolSize: Int = CORE_POOL_SIZE,
    maxPoolSize: Int = MAX_POOL_SIZE,
    idleWorkerKeepAliveNs: Long = IDLE_WORKER_KEEP_ALIVE_NS,
    schedulerName: String = "CoroutineScheduler"
) : ExecutorCoroutineDispatcher() {

    /** The scheduler backing this dispatcher. */
    internal val scheduler: CoroutineScheduler = CoroutineScheduler(
        corePoolSize,
        maxPoolSize,
        idleWorkerKeepAliveNs,
        schedulerName
    )

    /**
     * Tasks run through this executor use the same worker pool as dispatched coroutines.
     */
    final override val executor: Executor
        get() = scheduler

    override fun close() = scheduler.close()

    /**
     * The context is ignored, so every block goes to the scheduler with default fairness.
     */
    final override fun dispatch(context: CoroutineContext, block: Runnable) =
        scheduler.dispatch(block)

    /**
     * Yields pass fair = true, so a yielding coroutine is queued fairly rather than taking
     * priority over other queued work.
     */
    @InternalCoroutinesApi
    final override fun dispatchYield(context: CoroutineContext, block: Runnable) =
        scheduler.dispatch(block, fair = true)
}
