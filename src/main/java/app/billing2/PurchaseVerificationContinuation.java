/*
 * Holds the suspended state of PurchaseProcessor.schedulePurchaseVerification. On resume it saves
 * the value in result, sets the top bit of flags and calls that static method with processor, two
 * nulls and itself, returning its result. The productDetails, owner and purchase fields are not
 * read in this class.
 */
package app.billing2;

import com.ixtenix.felis.billing.core.database.Purchase;
import com.ixtenix.felis.billing.core.domain.InAppProductDetails;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseVerificationContinuation extends ContinuationImpl {

    public InAppProductDetails productDetails;
    public PurchaseProcessor owner;
    public Object result;
    public Purchase purchase;
    public int flags;
    public final PurchaseProcessor processor;

    public PurchaseVerificationContinuation(PurchaseProcessor dualResultComparator2, Continuation continuation) {
        super(continuation);
        processor = dualResultComparator2;
    }


    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return PurchaseProcessor.schedulePurchaseVerification(processor, null, null, this);
    }
}
