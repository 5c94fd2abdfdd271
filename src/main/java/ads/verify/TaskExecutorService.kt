package ads.verify

import java.util.concurrent.Callable

/**
 * Runs the mediation's work off the caller's thread: post and submit run in the service's scope,
 * postOnMain on the main thread.
 */
interface TaskExecutorService {
    fun post(runnable: Runnable)

    /**
     * Runs callable and reports its result, its failure, or a timeout after timeoutMillis (when
     * given) to callback, with responseData passed back unchanged.
     */
    fun submit(
        callable: Callable<*>,
        callback: ResultListener?,
        timeoutMillis: Long?,
        responseData: ResponseData?
    )

    fun postOnMain(runnable: Runnable)
}
