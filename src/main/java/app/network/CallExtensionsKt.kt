/*
 * Bridges Retrofit calls to the task runner: each call is wrapped in a CachingCall and run untyped
 * when Unit is asked for, otherwise typed by the requested class.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.ResponseBody
import retrofit2.Call

suspend fun awaitResult(call: Call<*>, adapter: TaskRunner, responseType: Class<*>, updateTime: ((Any?) -> Any?)? = null): Any? {
    if (responseType === Unit::class.java) {
        (adapter as TaskRunnerImpl).runTask(CachingCall(call), updateTime)
        return Unit
    } else {
        return (adapter as TaskRunnerImpl).runTypedTask(CachingCall(call), responseType, updateTime).value
    }
}

suspend inline fun <reified T : Any> Call<ResponseBody>.execute(adapter: TaskRunner, noinline updateTime: ((Any?) -> Any?)? = null): T {
    return awaitResult(this, adapter, T::class.java, updateTime) as T
}

suspend inline fun <reified T : Any> Call<ResponseBody>.flow(adapter: TaskRunner): Flow<T> {
    // The request runs when flow is called, not when the returned flow is collected.
    return flowOf(execute<T>(adapter))
}
