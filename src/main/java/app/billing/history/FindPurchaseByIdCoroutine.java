package app.billing.history;

import billing.Product;

import java.util.Iterator;
import java.util.List;

/**
 * Returns the first purchase whose id equals purchaseId, or null if none does.
 */
public final class FindPurchaseByIdCoroutine extends Dd.i implements Md.e_2 {
    public final PurchaseRepository repository;
    public final String purchaseId;

    @Override
    public final Bd.e_2 create(final Object o, final Bd.e_2 continuation) {
        return new FindPurchaseByIdCoroutine(this.repository, this.purchaseId, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FindPurchaseByIdCoroutine) this.create((ae.J_2) o, (Bd.e_2) o2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final Cd.a_2 coroutine_SUSPENDED = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(o);
        // Reads the repository's live list, not a copy.
        final List<Product> purchases = this.repository.purchases;
        final String purchaseId = this.purchaseId;
        Nd.s.f(purchases, "<this>");
        // Locks on the list itself. Writers must hold the same lock, or they can change the list
        // during this scan.
        synchronized (purchases) {
            final Iterator<Product> iterator = purchases.iterator();
            while (iterator.hasNext()) {
                final Product next = iterator.next();
                if (Nd.s.a(next.getId(), purchaseId)) {
                    return next;
                }
            }
            return null;
        }
    }

    public FindPurchaseByIdCoroutine(final PurchaseRepository repository, final String purchaseId, final Bd.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.purchaseId = purchaseId;
    }
}
