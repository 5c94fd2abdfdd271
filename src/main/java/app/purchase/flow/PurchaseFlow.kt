package app.purchase.flow

import android.content.Intent
import app.receiver.PurchaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands one purchase broadcast to the flow of purchase updates that [collector] produces, as a
 * coroutine body.
 */
class PurchaseFlow(
    private val intent: Intent,
    private val collector: ProducerScope<Intent>,
    private val holder: PurchaseHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collector.send(intent)
    }
}
