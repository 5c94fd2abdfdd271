/*
 * Holds the suspended state of ProductsSyncController.refreshProducts. On resume it saves the
 * value in result, sets the top bit of stateLabel and calls refreshProducts with null and itself.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public ProductsSyncController owner;
    public Object result;
    public int stateLabel;
    public final ProductsSyncController controller;

    public RetryContinuation(ProductsSyncController dualResultComparator2, ContinuationImpl continuation) {
        super(continuation);
        controller = dualResultComparator2;
    }


    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= 0x80000000;
        return controller.refreshProducts(null, this);
    }
}
