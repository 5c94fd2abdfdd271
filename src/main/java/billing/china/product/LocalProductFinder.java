package billing.china.product;

import D.h;

import Dd.i;

import billing.Product;

import Nd.s;

import ae.J_2;

import com.ixtenix.felis.billing.china.repository.ChinaProductInfo;

import java.util.Iterator;

import vd.q_2;

/**
 * Unlike ProductInfoLoader, this returns null instead of throwing when no local info matches the
 * product's id.
 */
public final class LocalProductFinder extends i implements Md.e_2 {
    public final ChinaProductRepository $productInfoRepository;
    public final Product $productInfoRepository$inlined;

    public LocalProductFinder(ChinaProductRepository chinaProductRepository, Product product, Bd.e_2 continuation) {
        super(2, continuation);
        this.$productInfoRepository = chinaProductRepository;
        this.$productInfoRepository$inlined = product;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new LocalProductFinder(this.$productInfoRepository, this.$productInfoRepository$inlined, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocalProductFinder) create((J_2) obj, (Bd.e_2) obj2)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        h.L(obj);
        // Only the local list is searched; loadedProducts is never consulted.
        Iterator it = ((Iterable) this.$productInfoRepository.localProductsLazy.getValue()).iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // Stops at the first matching entry; any later duplicates are never seen.
                if (s.a(this.$productInfoRepository$inlined.getId(), ((ChinaProductInfo) next).id)) {
                    ChinaProductInfo chinaProductInfo = (ChinaProductInfo) next;
                    if (chinaProductInfo != null) {
                        return new ChinaProductDetails(this.$productInfoRepository$inlined, chinaProductInfo);
                    }
                    return null;
                }
            } else {
                // An empty local list also ends here with null.
                return null;
            }
        }
    }
}
