/*
 * Coroutine body that scans the repository's productDetails list for the first entry whose id
 * matches productId by Nd.s.a, and returns it or null. PurchaseRepository runs it through
 * withContext on its default dispatcher. create makes a fresh copy bound to the given
 * continuation, and invoke builds one that way and starts it at once with Unit.
 */
package app.billing.history;

import com.ixtenix.felis.billing.core.domain.InAppProductDetails;

import java.util.Iterator;
import java.util.List;

public final class FindProductDetailsByIdCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PurchaseRepository repository;
    public final String productId;

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        return new FindProductDetailsByIdCoroutine(this.repository, this.productId, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FindProductDetailsByIdCoroutine) this.create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(o);
        final List<InAppProductDetails> productDetails = this.repository.productDetails;
        final String productId = this.productId;
        Nd.s.f(productDetails, "<this>");
        // Locks the list itself, so the scan is serialized with any other code that synchronizes
        // on the same list.
        synchronized (productDetails) {
            final Iterator<InAppProductDetails> iterator = productDetails.iterator();
            while (iterator.hasNext()) {
                final InAppProductDetails next = iterator.next();
                if (Nd.s.a(next.id, productId)) {
                    // The first match wins; later entries with the same id are never looked at.
                    return next;
                }
            }
            return null;
        }
    }

    public FindProductDetailsByIdCoroutine(final PurchaseRepository repository, final String productId, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.productId = productId;
    }
}
