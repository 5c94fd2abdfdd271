package app.billing.history;

import com.ixtenix.felis.billing.core.domain.InAppProductDetails;

import java.util.Iterator;
import java.util.List;

/**
 * Returns the first product details whose id equals productId, or null if none does.
 */
public final class FindProductDetailsByIdCoroutine extends Dd.i implements Md.e_2 {
    public final PurchaseRepository repository;
    public final String productId;

    @Override
    public final Bd.e_2 create(final Object o, final Bd.e_2 continuation) {
        return new FindProductDetailsByIdCoroutine(this.repository, this.productId, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FindProductDetailsByIdCoroutine) this.create((ae.J_2) o, (Bd.e_2) o2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final Cd.a_2 coroutine_SUSPENDED = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(o);
        // Reads the repository's live list, not a copy.
        final List<InAppProductDetails> productDetails = this.repository.productDetails;
        final String productId = this.productId;
        Nd.s.f(productDetails, "<this>");
        // Locks on the list itself. Writers must hold the same lock, or they can change the list
        // during this scan.
        synchronized (productDetails) {
            final Iterator<InAppProductDetails> iterator = productDetails.iterator();
            while (iterator.hasNext()) {
                final InAppProductDetails next = iterator.next();
                if (Nd.s.a(next.id, productId)) {
                    return next;
                }
            }
            return null;
        }
    }

    public FindProductDetailsByIdCoroutine(final PurchaseRepository repository, final String productId, final Bd.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.productId = productId;
    }
}
