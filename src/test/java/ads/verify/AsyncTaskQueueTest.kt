/*
 * Tests a queue that runs work on a coroutine scope. Runnables sent with trySend must finish in
 * the order they were sent, even when earlier ones sleep longer. Callables passed to submit must
 * report to a listener through one of its three callbacks, along with the response data given when
 * they were submitted. Each test waits on a CountDownLatch for at most five seconds and then
 * cancels the shared scope.
 */
package ads.verify

import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ad task queue: queued runnables run one at a time in order; submitted work reports result, error or timeout. */
class AsyncTaskQueueTest {
    /**
     * SupervisorJob stops a failed child coroutine from cancelling its siblings or the scope
     * itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val queue = AsyncTaskQueue(scope, Dispatchers.Default)

    @Test
    fun queuedTasksRunInOrder() {
        val order = Collections.synchronizedList(ArrayList<Int>())
        val done = CountDownLatch(1)
        (1..5).forEach { i -> queue.trySend(Runnable { Thread.sleep((6 - i).toLong()); order.add(i) }) }
        // Sent last, this runnable can only run after the five before it, so its latch marks the
        // end of the whole batch.
        queue.trySend(Runnable { done.countDown() })

        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(1, 2, 3, 4, 5), order)
        scope.cancel()
    }

    @Test
    fun submitReportsResultErrorAndTimeoutWithItsResponseData() {
        val events = Collections.synchronizedList(ArrayList<String>())
        val latch = CountDownLatch(3)
        val listener = object : ResultListener {
            override fun onComplete(result: Any?, responseData: ResponseData?) { events.add("ok:$result:${responseData?.payload}"); latch.countDown() }
            override fun onError(error: Throwable, responseData: ResponseData?) { events.add("error:${error.message}"); latch.countDown() }
            override fun onTimeout(responseData: ResponseData?) { events.add("timeout:${responseData?.payload}"); latch.countDown() }
        }

        // With a null timeout the callable returns 42, and onComplete gets the map payload, giving
        // "ok:42:{a=1}".
        queue.submit(Callable { 42 }, listener, null, ResponseData(mapOf("a" to 1)))
        queue.submit(Callable { throw IllegalStateException("boom") }, listener, 1_000L, null)
        // The 50 ms timeout fires long before the 5 s sleep ends, so onTimeout is expected with
        // the {t=2} payload.
        queue.submit(Callable { Thread.sleep(5_000); 1 }, listener, 50L, ResponseData(mapOf("t" to 2)))

        assertTrue(latch.await(5, TimeUnit.SECONDS))
        // The events are compared as a set because the three callbacks may arrive in any order
        // from different threads.
        assertEquals(setOf("ok:42:{a=1}", "error:boom", "timeout:{t=2}"), events.toSet())
        scope.cancel()
    }
}
