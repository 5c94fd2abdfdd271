/*
 * Suspends the caller until vivo's SDK answers a query for a user's missed orders, then resumes it
 * with the restored purchases. The Kotlin suspend function reaches queryMissOrder through the
 * static bridge. queryMissOrder keeps its progress in a continuation frame: labelIndex 0 registers
 * an SDK handler and suspends, and labelIndex 1 returns the list the handler resumed with. The
 * handler builds that list with restored(), which pairs vivo's paid orders with the given
 * purchases by order number.
 */
package vivo.billing;

import android.content.Context;

import billing.PurchaseState;

import com.ixtenix.felis.billing.core.domain.InAppPurchase;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Asks vivo for the orders of a user that were paid but never reported to the game, and turns
 * those that belong to the given purchases into paid purchases.
 */
public final class VivoOrderQuery {

    /**
     * Returns either the restored list or COROUTINE_SUSPENDED, which the Kotlin caller treats as a
     * suspension.
     */
    public static final Object _access$queryMissOrder(VivoOrderQuery query, Context context, String userId, List purchases, Continuation continuation) {
        return query.queryMissOrder(context, userId, purchases, continuation);
    }

    /**
     * Suspends until vivo answers. A purchase is restored only when vivo reports a paid order
     * under the game's order number that the purchase carries as its token.
     */
    public final Object queryMissOrder(Context context, String userId, List purchases, Continuation continuation) {
        QueryMissOrderContinuation frame;
        // The caller's frame is reused only when it is this method's own frame and its labelIndex
        // has the sign bit set; any other continuation is wrapped in a new frame.
        if (continuation instanceof QueryMissOrderContinuation
                && (((QueryMissOrderContinuation) continuation).labelIndex & Integer.MIN_VALUE) != 0) {
            frame = (QueryMissOrderContinuation) continuation;
            // Subtracting Integer.MIN_VALUE clears the sign bit and leaves the state label, so
            // 0x80000001 becomes 1.
            frame.labelIndex -= Integer.MIN_VALUE;
        } else {
            frame = new QueryMissOrderContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.labelIndex) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The handler works on this copy, so it matches against the purchases as they were
                // when the query was made.
                final List<InAppPurchase> pending = new ArrayList<InAppPurchase>(purchases);
                // The resume is routed through the caller's dispatcher rather than the thread the
                // SDK handler runs on.
                final Continuation resume = IntrinsicsKt.intercepted(frame);
                // The label is moved to 1 before the SDK call, so whenever the handler resumes the
                // frame, it lands in the returning case.
                frame.labelIndex = 1;
                VivoUnionSDK.queryMissOrderResult(userId, new MissOrderEventHandler() {
                    @Override
                    public void process(List<OrderResultInfo> orderResultInfos) {
                        // A plain value passed to resumeWith is a successful result; it comes back
                        // as frame.result in case 1.
                        resume.resumeWith(restored(pending, orderResultInfos));
                    }
                });
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                return result;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * For example, with pending tokens A and B and the orders (A, t1), (C, t2) and (null, t3), the
     * result is one purchase built from A's productId, t1 and A.
     */
    static List<InAppPurchase> restored(List<InAppPurchase> pending, List<OrderResultInfo> paidOrders) {
        ArrayList<InAppPurchase> restored = new ArrayList<InAppPurchase>();
        for (OrderResultInfo order : paidOrders) {
            String orderNumber = order.getCpOrderNumber();
            // Orders that lack either vivo's transaction number or the game's order number are
            // skipped.
            if (orderNumber == null || order.getTransNo() == null) {
                continue;
            }
            for (InAppPurchase purchase : pending) {
                if (orderNumber.equals(purchase.token)) {
                    restored.add(new InAppPurchase(purchase.productId, PurchaseState.Purchased, order.getTransNo(), orderNumber, null));
                    // Only the first pending purchase carrying that token is restored for each
                    // order.
                    break;
                }
            }
        }
        return restored;
    }
}
