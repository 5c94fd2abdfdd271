/*
 * Three-argument function reference whose behaviour depends on both kind and the receiver given to
 * the constructor. Kind 0 needs a BillingViewModel receiver, a Product, an InAppPurchase and a
 * BillingResultListener. The channel branches need a BufferedChannel receiver and a
 * CoroutineContext as the third argument. A receiver or argument of the wrong type fails with
 * ClassCastException.
 */
package app.billing2;

import billing.Product;
import com.ixtenix.felis.billing.core.BillingResultListener;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.ixtenix.felis.billing.core.domain.InAppPurchase;
import billing.flow.BillingViewModel;

import java.util.ArrayList;

/**
 * Function reference whose kind picks the target. Kind 0 reports a finished order, while 1 and any
 * other value forward a cancellation to this.receiver.
 */
public final class VivoOrderFunction
extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public final int kind;

    public VivoOrderFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                Product product = (Product) object;
                InAppPurchase inAppPurchase = (InAppPurchase) object2;
                BillingResultListener resultCallback = (BillingResultListener) object3;
                Nd.s.f(product, "p0");
                Nd.s.f(inAppPurchase, "p1");
                Nd.s.f(resultCallback, "p2");
                BillingViewModel billingViewModel = (BillingViewModel) this.receiver;
                // An unset repository ends in a throw, so no order is reported without
                // one.
                if (billingViewModel.repository == null) {
                    Nd.s.m("repository");
                    throw null;
                }
                // The list holds the order id when the purchase has one and is empty otherwise. An
                // order without an id is still reported, just with no ids.
                ArrayList<String> arrayList = new ArrayList<String>();
                String orderId = inAppPurchase.orderId;
                if (orderId != null) {
                    arrayList.add(orderId);
                }
                VivoUnionSDK.reportOrderComplete(arrayList);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // onSuccess runs only after reportOrderComplete returns, so if the report throws,
                // the listener hears nothing.
                resultCallback.onSuccess(unit);
                return unit;
            }
            case 1: {
                Throwable throwable = (Throwable) object;
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) object3;
                // Kind 1 passes object2 to the channel's handler as it is.
                kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(((kotlinx.coroutines.channels.BufferedChannel) this.receiver).onUndeliveredElement, object2, context);
                return kotlin.Unit.INSTANCE;
            }
        }
        Throwable throwable = (Throwable) object;
        // Unlike kind 1, this branch passes object2 through ce.A_2.unbox_impl and then ce.A_2.a
        // before handing it to the handler.
        Object element = ce.A_2.unbox_impl(object2);
        kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) object3;
        kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(((kotlinx.coroutines.channels.BufferedChannel) this.receiver).onUndeliveredElement, ce.A_2.a(element), context);
        return kotlin.Unit.INSTANCE;
    }
}
