/*
 * Coroutine body that searches the repository's purchases list for the first Product whose getId()
 * matches purchaseId by Nd.s.a, and returns it, or null if none does.
 * PurchaseRepository.findProductByIdCoroutine starts it through withContext. create and invoke
 * make and run a fresh copy per call.
 */
package app.billing.history;

import billing.Product;

import java.util.Iterator;
import java.util.List;

public final class FindPurchaseByIdCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PurchaseRepository repository;
    public final String purchaseId;

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        return new FindPurchaseByIdCoroutine(this.repository, this.purchaseId, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FindPurchaseByIdCoroutine) this.create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(o);
        final List<Product> purchases = this.repository.purchases;
        final String purchaseId = this.purchaseId;
        Nd.s.f(purchases, "<this>");
        // Held under the list's own monitor, so the scan cannot overlap other code that locks the
        // same list.
        synchronized (purchases) {
            final Iterator<Product> iterator = purchases.iterator();
            while (iterator.hasNext()) {
                final Product next = iterator.next();
                if (Nd.s.a(next.getId(), purchaseId)) {
                    // Any later Product with the same id is ignored.
                    return next;
                }
            }
            // Reached for an empty list as well as when no id matches.
            return null;
        }
    }

    public FindPurchaseByIdCoroutine(final PurchaseRepository repository, final String purchaseId, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.purchaseId = purchaseId;
    }
}
