/*
 * Coroutine body that resolves a product id into ChinaProductDetails in two passes. First it finds
 * the product among the repository's loadedProducts, then the local info with the same id in the
 * lazy list. If either lookup fails it throws IllegalArgumentException naming the id, so unlike
 * LocalProductFinder it never returns null. Both passes keep the first match in list order.
 */
package billing.china.product;

import D.h;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import billing.Product;

import Nd.s;

import kotlinx.coroutines.CoroutineScope;

import com.ixtenix.felis.billing.china.repository.ChinaProductInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class ProductInfoLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChinaProductRepository $productInfoRepository;
    /**
     * The product id searched for in both passes.
     */
    public final String $productInfoRepository$inlined;

    public ProductInfoLoader(ChinaProductRepository chinaProductRepository, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$productInfoRepository = chinaProductRepository;
        this.$productInfoRepository$inlined = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProductInfoLoader(this.$productInfoRepository, this.$productInfoRepository$inlined, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductInfoLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        h.L(obj);
        ChinaProductRepository chinaProductRepository = this.$productInfoRepository;
        List list = chinaProductRepository.loadedProducts;
        ChinaProductInfo chinaProductInfo = null;
        Product product = null;
        // A null loadedProducts is handled like an empty list: product stays null and the "is not
        // loaded" error follows.
        if (list != null) {
            Iterator it = ((Iterable) list).iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    // Passes the requested id first and each product's id second to s.a, and stops
                    // at the first product for which it holds.
                    if (s.a(this.$productInfoRepository$inlined, ((Product) next).getId())) {
                        product = (Product) next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Example: id "a" with loadedProducts holding only "b" throws "Product 'a' is not loaded"
        // before the lazy list is read.
        if (product == null) {
            throw new IllegalArgumentException(("Product '" + this.$productInfoRepository$inlined + "' is not loaded").toString());
        }
        // The lazy list is only forced once the product itself has been found.
        Iterator it2 = ((Iterable) chinaProductRepository.localProductsLazy.getValue()).iterator();
        while (true) {
            if (it2.hasNext()) {
                Object next2 = it2.next();
                if (s.a(this.$productInfoRepository$inlined, ((ChinaProductInfo) next2).getId())) {
                    chinaProductInfo = (ChinaProductInfo) next2;
                    break;
                }
            } else {
                break;
            }
        }
        // Example: "a" present in loadedProducts but absent from the local list throws "Product
        // info 'a' is not loaded".
        if (chinaProductInfo != null) {
            return new ChinaProductDetails(product, chinaProductInfo);
        }
        throw new IllegalArgumentException(("Product info '" + this.$productInfoRepository$inlined + "' is not loaded").toString());
    }
}
