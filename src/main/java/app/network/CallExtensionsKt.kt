package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * For Unit the task runs and its value is discarded. Other types return the typed value.
 */
suspend fun Call<*>.awaitResult(adapter: TaskRunner, responseType: Class<*>, updateTime: kotlin.jvm.functions.Function1? = null): Any? {
    if (responseType === Unit::class.java) {
        (adapter as TaskRunnerImpl).runTask(CachingCall(this), updateTime)
        return Unit
    } else {
        return (adapter as TaskRunnerImpl).runTypedTask(CachingCall(this), responseType, updateTime).value
    }
}

suspend inline fun <reified T : Any> Call<ResponseBody>.execute(adapter: TaskRunner, updateTime: kotlin.jvm.functions.Function1? = null): T {
    // The cast throws ClassCastException if the result isn't a T.
    return awaitResult(adapter, T::class.java, updateTime) as T
}

suspend inline fun <reified T : Any> Call<ResponseBody>.flow(adapter: TaskRunner): Flow<T> {
    // Runs the request before the flow exists; the flow only emits that one value.
    return flowOf(execute<T>(adapter))
}
