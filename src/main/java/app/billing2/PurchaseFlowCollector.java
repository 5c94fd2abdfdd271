/*
 * FlowCollector that takes Purchase values for a PurchaseProcessor in one of two modes. Mode 0
 * appends each purchase to the processor's unusedIds list, and any other mode runs
 * _access$processPurchase on it.
 */
package app.billing2;

import com.ixtenix.felis.billing.core.database.Purchase;

import java.util.ArrayList;

public final class PurchaseFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int mode;
    public final PurchaseProcessor processor;

    public PurchaseFlowCollector(PurchaseProcessor processor, int mode) {
        this.mode = mode;
        this.processor = processor;
    }

    @Override
    public final Object emit(Object object, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0: {
                Purchase purchase = (Purchase) object;
                ArrayList list = this.processor.unusedIds;
                PurchaseProcessor purchaseProcessor = this.processor;
                synchronized (list) {
                    // ArrayList is not thread-safe, so each add holds the list's monitor.
                    purchaseProcessor.unusedIds.add(purchase);
                    return kotlin.Unit.INSTANCE;
                }
            }
            default: {
                Purchase purchase = (Purchase) object;
                Object processed = PurchaseProcessor._access$processPurchase(this.processor, purchase, continuation);
                // COROUTINE_SUSPENDED is passed up so the collecting coroutine suspends, and any
                // finished result is reported as Unit.
                if (processed != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    processed = kotlin.Unit.INSTANCE;
                }
                return processed;
            }
        }
    }
}
