/*
 * Coroutine body that finds the local info for one product. It walks the repository's lazy list in
 * order and stops at the first entry for which s.a holds on the product id and the entry id. It
 * returns a ChinaProductDetails pairing the product with that entry, or null when no entry
 * matches. create copies the captured repository and product into a fresh instance for each run.
 */
package billing.china.product;

import D.h;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import billing.Product;

import Nd.s;

import kotlinx.coroutines.CoroutineScope;

import com.ixtenix.felis.billing.china.repository.ChinaProductInfo;

import java.util.Iterator;

import kotlin.Unit;

public final class LocalProductFinder extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Captured at construction and copied unchanged by create into each new instance.
     */
    public final ChinaProductRepository $productInfoRepository;
    public final Product $productInfoRepository$inlined;

    public LocalProductFinder(ChinaProductRepository chinaProductRepository, Product product, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.$productInfoRepository = chinaProductRepository;
        this.$productInfoRepository$inlined = product;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LocalProductFinder(this.$productInfoRepository, this.$productInfoRepository$inlined, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the scope and continuation, builds a fresh instance bound to that continuation,
        // and runs it with Unit as the resume value.
        return ((LocalProductFinder) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        h.L(obj);
        // Each element is cast to ChinaProductInfo, so the lazy list must hold only that type or a
        // ClassCastException is thrown.
        Iterator it = ((Iterable) this.$productInfoRepository.localProductsLazy.getValue()).iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // Only the first matching entry counts; later entries with the same id are
                // ignored.
                if (s.a(this.$productInfoRepository$inlined.getId(), ((ChinaProductInfo) next).getId())) {
                    ChinaProductInfo chinaProductInfo = (ChinaProductInfo) next;
                    if (chinaProductInfo != null) {
                        return new ChinaProductDetails(this.$productInfoRepository$inlined, chinaProductInfo);
                    }
                    return null;
                }
            } else {
                // An empty list or a list with no match yields null rather than an exception.
                return null;
            }
        }
    }
}
