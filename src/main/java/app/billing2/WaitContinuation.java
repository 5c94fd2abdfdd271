/*
 * Holds the suspended state of ProductsSyncController.fetchProducts. On resume it stores the value
 * in result, sets the top bit of stateLabel and calls fetchProducts with itself; the time and
 * owner fields are not read here.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitContinuation extends ContinuationImpl {

    public ProductsSyncController owner;
    public Object result;
    public int stateLabel;
    public long time;
    public final ProductsSyncController controller;

    public WaitContinuation(ProductsSyncController dualResultComparator2, Continuation continuation) {
        super(continuation);
        controller = dualResultComparator2;
    }


    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= 0x80000000;
        return controller.fetchProducts(this);
    }
}
