/*
 * Each mode keeps a different kind of value: expired purchases only, the contents of inner flows,
 * non-null values, or false booleans. Kept values reach the delegate unchanged, so this collector
 * can sit between an upstream flow and another collector.
 */
package app.billing2

import com.ixtenix.felis.billing.core.database.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import billing2.ProcessorState

// Passes values on to the delegate, filtered according to the mode.
internal class PurchaseFilterCollector(
    private val delegate: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {

    suspend fun emitAllFrom(flow: Flow<Any?>) {
        delegate.emitAll(flow)
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 casts every value to Purchase, so its upstream must emit only purchases.
                val purchase = value as Purchase
                if (purchase.processorState == ProcessorState.Expired) {
                    delegate.emit(value)
                }
            }
            // Mode 1 expects each value to be a Flow and suspends until that inner flow completes,
            // so inner flows are emitted one after another.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                emitAllFrom(value as Flow<Any?>)
            }
            2 -> {
                if (value != null) {
                    delegate.emit(value)
                }
            }
            else -> {
                // In any mode other than 0 to 2, a null or non-Boolean value makes this cast
                // throw.
                if (value as Boolean) {
                    // skip
                } else {
                    delegate.emit(value)
                }
            }
        }
    }
}
