package network.retrofit

import coil3.network.NetworkClient
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import kotlin.jvm.JvmInline
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

@JvmInline
value class CallFactoryNetworkClient(
    private val callFactory: Call.Factory,
) : NetworkClient {

    /**
     * The response is closed once block returns, so block must read the body before returning.
     */
    override suspend fun <T> executeRequest(
        request: NetworkRequest,
        block: suspend (NetworkResponse) -> T
    ): T = callFactory.newCall(request.toRequest())
        .let { call ->
            // Enqueue the call and cancel it when the coroutine is cancelled.
            suspendCancellableCoroutine<Response> { continuation ->
                val callback = ContinuationCallback(call, continuation)
                call.enqueue(callback)
                // The callback doubles as the cancellation handler, so cancelling the coroutine
                // also cancels the in-flight call.
                continuation.invokeOnCancellation(callback)
            }
        }
        .use { response ->
            block(response.toNetworkResponse())
        }

    companion object {
        /** Boxes a call factory for the Java callers, which cannot call the compiler's box-impl. */
        @JvmStatic
        fun box_impl(callFactory: Call.Factory): NetworkClient = CallFactoryNetworkClient(callFactory)
    }
}
