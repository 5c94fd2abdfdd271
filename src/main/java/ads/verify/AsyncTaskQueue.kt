/*
 * Runs work for the ad verification code on a coroutine scope through two paths. Runnables passed
 * to trySend go into an unbounded channel whose single collector runs them strictly one after
 * another. Callables passed to submit each get their own coroutine, so they run alongside the
 * queue with no ordering between them, and report their outcome to an optional ResultListener.
 * postOnMain runs a runnable on the main dispatcher, and assertMainThread checks the calling
 * thread.
 */
package ads.verify

import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeout
import java.util.concurrent.Callable

class AsyncTaskQueue(
    val scope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
) : TaskExecutorService {

    /**
     * The channel is unlimited, so trySend never fails for lack of room; it fails only once the
     * channel is closed.
     */
    private val channel = Channel<Runnable>(capacity = Channel.UNLIMITED)

    init {
        scope.launch {
            // Type 0 makes the collector await each runnable before it takes the next, which keeps
            // queued tasks in sequence.
            channel.consumeAsFlow().collect(EventCollector(this@AsyncTaskQueue, 0))
        }
    }

    /**
     * Queues runnable behind the tasks already waiting; the collector runs them one at a time.
     */
    @JvmName("trySend")
    fun trySend(runnable: Runnable): ChannelResult<Unit> = channel.trySend(runnable)

    fun assertMainThread() {
        // Compares the calling thread with the main looper's thread and throws
        // IllegalStateException on any other thread.
        if (!Looper.getMainLooper().isCurrentThread) throw IllegalStateException("Not running on UI thread")
    }

    override fun post(runnable: Runnable) {
        // This goes through submit rather than the channel, so it is not ordered with the queued
        // tasks.
        submit(TaskCallable(runnable, 0), null, null, null)
    }

    override fun submit(
        callable: Callable<*>,
        callback: ResultListener?,
        timeoutMillis: Long?,
        responseData: ResponseData?
    ) {
        scope.launch {
            runCatching {
                when {
                    // With no timeout, the call runs directly inside the launched coroutine.
                    timeoutMillis == null -> callable.call()
                    else -> withTimeout(timeoutMillis) {
                        // runInterruptible interrupts the blocked thread when the timeout fires; a
                        // timeout of zero or less expires at once.
                        runInterruptible {
                            callable.call()
                        }
                    }
                }
            }.onSuccess {
                callback?.onComplete(it, responseData)
            }.onFailure { throwable ->
                if (throwable is TimeoutCancellationException) {
                    callback?.onTimeout(responseData)
                } else {
                    callback?.onError(throwable, responseData)
                }
            }
        }
    }

    override fun postOnMain(runnable: Runnable) {
        scope.launch(mainDispatcher) {
            runnable.run()
        }
    }
}
