/*
 * Holds the loaded product list and a list of local product infos that is built lazily on first
 * use, and runs per-product lookups on the injected dispatcher. The matching itself is done by
 * LocalProductFinder and ProductInfoLoader, which read both lists by id.
 */
package billing.china.product;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

import app.json.JsonParser2;

import app.screens.ProviderFactory;

import billing.Product;


import kotlin.Lazy;

import java.util.List;

public final class ChinaProductRepository {
    public final Context context;
    /**
     * May be null; ProductInfoLoader then reports any requested product as not loaded.
     */
    public List<? extends Product> loadedProducts;
    public final Lazy localProductsLazy;
    public final CoroutineDispatcher productInfoApi;
    public final JsonParser2 jsonConverter;

    public ChinaProductRepository(Context context, JsonParser2 jsonConverter, CoroutineDispatcher productInfoApi) {
        this.context = context;
        this.jsonConverter = jsonConverter;
        this.productInfoApi = productInfoApi;
        // Built once, on the first getValue call, from ProviderFactory(this, 16); later reads
        // reuse that same list.
        this.localProductsLazy = kotlin.LazyKt.lazy(new ProviderFactory(this, 16));
    }

    // Looks up the local info of the given product on the repository's dispatcher.
    public static final Object _access$getLocalProduct(ChinaProductRepository repository, Product product, kotlin.coroutines.Continuation continuation) {
        // Switches to productInfoApi and returns the finder's result, which is null when no local
        // info has the product's id.
        LocalProductFinder localProductFinder = new LocalProductFinder(repository, product, null);
        return BuildersKt.withContext(repository.productInfoApi, localProductFinder, continuation);
    }

    /**
     * The first call forces the lazy list, and every later call returns that same list.
     */
    public static final List _access$getLocalProducts(ChinaProductRepository repository) {
        return (List) repository.localProductsLazy.getValue();
    }
}
