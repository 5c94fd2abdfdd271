package components

import android.content.Context
import android.content.Intent
import com.ixtenix.felis.core.info.uid.provider.UidRequestActivity
import kotlinx.coroutines.CompletableDeferred
import request.RewardedAdapter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts an activity for result from outside an activity: UidRequestActivity launches the intent
 * and completes the awaitable stored under the request code with the result.
 */
class RequestActivitiesHandler {

    val pendingAwaitables: MutableMap<Int, CompletableDeferred<RewardedAdapter>> = ConcurrentHashMap()

    private val nextRequestCode = AtomicInteger(1)

    /** Starts [intent] for result and suspends until the result (or a cancel) comes back. */
    suspend fun request(context: Context, intent: Intent): RewardedAdapter {
        // -1 means "missing" to UidRequestActivity, so request codes stay positive.
        val requestCode = nextRequestCode.getAndIncrement() and Int.MAX_VALUE
        val awaitable = CompletableDeferred<RewardedAdapter>()
        pendingAwaitables[requestCode] = awaitable
        context.startActivity(
            Intent(context, UidRequestActivity::class.java)
                .putExtra(ARG_INTENT, intent)
                .putExtra(ARG_REQ_CODE, requestCode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
        return awaitable.await()
    }

    /**
     * Completes the awaitable of [requestCode] with [result] if it is still pending; a request
     * that already got its result is left as it is.
     */
    fun onBusyClose(requestCode: Int, result: () -> RewardedAdapter) {
        pendingAwaitables.remove(requestCode)?.complete(result())
    }

    companion object {
        const val ARG_INTENT = "argIntent"
        const val ARG_REQ_CODE = "argReqCode"
    }
}
