/*
 * Holds the suspended state of PurchaseProcessor.verifyPurchase. On resume it saves the value in
 * result, sets the top bit of flags and calls verifyPurchase on processor with null, null, false,
 * 0 and itself, returning what that call returns. The owner, purchase, productDetails, product,
 * promotional and stateLabel fields are not read in this class.
 */
package app.billing2;

import billing.PricedProduct;

import com.ixtenix.felis.billing.core.database.Purchase;
import com.ixtenix.felis.billing.core.domain.InAppProductDetails;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseStateContinuation extends ContinuationImpl {

    public Object result;
    public int flags;


    public PurchaseProcessor owner;
    public Purchase purchase;
    public InAppProductDetails productDetails;
    public PricedProduct product;
    public boolean promotional;
    public int stateLabel;
    public final PurchaseProcessor processor;

    public PurchaseStateContinuation(PurchaseProcessor dualResultComparator2, ContinuationImpl continuation) {
        super(continuation);
        processor = dualResultComparator2;
    }


    @Override   // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return processor.verifyPurchase(null, null, false, 0, this);
    }
}
