@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package app.scheduler

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.NonDisposableHandle
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Dispatcher that posts its tasks to [handler]. With [invokeImmediately], a task that is already on
 * the handler's looper runs in place instead of being posted.
 */
@InternalCoroutinesApi
class HandlerBackedDispatcher(
    @JvmField val handler: Handler,
    private val name: String? = null,
    private val invokeImmediately: Boolean = false,
) : TimeoutDispatcher() {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (!handler.post(block)) {
            cancelOnRejection(context, block)
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))) {
            continuation.invokeOnCancellation { handler.removeCallbacks(block) }
        } else {
            cancelOnRejection(continuation.context, block)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))) {
            return HandlerDisposable(this, block)
        }
        cancelOnRejection(context, block)
        return NonDisposableHandle
    }

    /**
     * A handler whose looper has quit rejects every post: the job is cancelled and the task still
     * runs once, on the IO dispatcher, so that it can observe the cancellation.
     */
    private fun cancelOnRejection(context: CoroutineContext, block: Runnable) {
        context.cancel(CancellationException("The task was rejected, the handler underlying the dispatcher '$this' was closed"))
        Dispatchers.IO.dispatch(context, block)
    }

    override fun toString(): String = name ?: handler.toString()

    private companion object {
        // Handler.postDelayed adds the delay to uptimeMillis, so longer delays would overflow.
        const val MAX_DELAY = Long.MAX_VALUE / 2
    }
}
